/*
 * Binds the item_templates layout, whose root is a CardView, to typed fields for its five required
 * children. inflate creates the tree and hands it to bind, and bind can also be called on a view
 * inflated elsewhere. Children are resolved by id in the order father, ic_more, icon, name,
 * tv_date. The first absent one stops binding with a NullPointerException that names that id.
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
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class ItemTemplatesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by id below the root, so it is a separate view from the CardView that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final AppCompatImageView icMore;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextViewMedium name;

  @NonNull
  public final TextViewRegular tvDate;

  private ItemTemplatesBinding(@NonNull CardView rootView, @NonNull ConstraintLayout father,
      @NonNull AppCompatImageView icMore, @NonNull AppCompatImageView icon,
      @NonNull TextViewMedium name, @NonNull TextViewRegular tvDate) {
    this.rootView = rootView;
    this.father = father;
    this.icMore = icMore;
    this.icon = icon;
    this.name = name;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but attaching by hand keeps root as the card itself, which bind
    // needs, while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_templates, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplatesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A break jumps past the constructor straight to the error path, with id naming the failed
    // lookup. For example, when father and ic_more exist but icon does not, id is R.id.icon.
    missingId: {
      id = R.id.father;
      ConstraintLayout father = ViewBindings.findChildViewById(rootView, id);
      if (father == null) {
        break missingId;
      }

      id = R.id.ic_more;
      AppCompatImageView icMore = ViewBindings.findChildViewById(rootView, id);
      if (icMore == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewMedium name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewRegular tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException when the inflated root is some other view
      // type.
      return new ItemTemplatesBinding((CardView) rootView, father, icMore, icon, name, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
