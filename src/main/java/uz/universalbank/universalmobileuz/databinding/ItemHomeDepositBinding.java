/*
 * Binds the home deposit card layout, whose root is a CardView holding a ConstraintLayout named
 * father plus name, percent and image views. Unlike the root-cast fields in the other bindings,
 * father here is a child found by id. inflate builds the layout, and bind resolves the four
 * children in order. It then builds the binding or throws a NullPointerException naming the first
 * absent id.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;

public final class ItemHomeDepositBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewMedium depositName;

  @NonNull
  public final TextViewMedium depositPercent;

  /**
   * A child of the CardView root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final AppCompatImageView image;

  private ItemHomeDepositBinding(@NonNull CardView rootView,
      @NonNull TextViewMedium depositName, @NonNull TextViewMedium depositPercent,
      @NonNull ConstraintLayout father, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.depositName = depositName;
    this.depositPercent = depositPercent;
    this.father = father;
    this.image = image;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching is by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDepositBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The order is deposit_name, deposit_percent, father, image: if father and image are both
    // absent, the report names father.
    missingId: {
      id = R.id.deposit_name;
      TextViewMedium depositName = ViewBindings.findChildViewById(rootView, id);
      if (depositName == null) {
        break missingId;
      }

      id = R.id.deposit_percent;
      TextViewMedium depositPercent = ViewBindings.findChildViewById(rootView, id);
      if (depositPercent == null) {
        break missingId;
      }

      // father has its own id inside the card, so it must be searched for, and a missing one is
      // reported like any other child.
      id = R.id.father;
      ConstraintLayout father = ViewBindings.findChildViewById(rootView, id);
      if (father == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The CardView cast comes only after all lookups succeed, so a wrong root type with missing
      // children reports the missing id first.
      return new ItemHomeDepositBinding((CardView) rootView, depositName, depositPercent, father,
          image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
