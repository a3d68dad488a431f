/*
 * Binds the item_monitoring layout, whose root is a CardView, to public fields for that card, one
 * image view and three text views. inflate builds the tree and passes it to bind, which checks
 * four child ids in a fixed order before the private constructor runs. Every field is final and
 * set once, and rootView and father refer to the same CardView.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class ItemMonitoringBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView father;

  @NonNull
  public final AppCompatImageView icService;

  @NonNull
  public final TextViewMedium name;

  @NonNull
  public final TextViewRegular tvAmount;

  @NonNull
  public final TextViewRegular tvDate;

  private ItemMonitoringBinding(@NonNull CardView rootView, @NonNull CardView father,
      @NonNull AppCompatImageView icService, @NonNull TextViewMedium name,
      @NonNull TextViewRegular tvAmount, @NonNull TextViewRegular tvDate) {
    this.rootView = rootView;
    this.father = father;
    this.icService = icService;
    this.name = name;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching needs a non-null parent, since addView is called on it directly; with attachToParent
   * false the parent only shapes the root's layout params.
   */
  @NonNull
  public static ItemMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_monitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitoringBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The root is cast before any id is checked, so a root that is not a CardView fails with
    // ClassCastException before the lookups start. Every break follows an assignment to id, which
    // is what lets the code after the block read it.
    missingId: {
      CardView father = (CardView) rootView;

      id = R.id.ic_service;
      AppCompatImageView icService = ViewBindings.findChildViewById(rootView, id);
      if (icService == null) {
        break missingId;
      }

      // Lookups are scoped to this root, so the same name id appearing in other layouts does not
      // clash.
      id = R.id.name;
      TextViewMedium name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextViewRegular tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewRegular tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemMonitoringBinding((CardView) rootView, father, icService, name, tvAmount,
          tvDate);
    }
    // Only a missing child reaches this point; its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
