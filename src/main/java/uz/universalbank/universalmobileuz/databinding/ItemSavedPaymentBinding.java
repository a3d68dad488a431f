/*
 * Binds the item_saved_payment layout: a CardView root with an icon and a name label. inflate
 * builds the tree and calls bind. bind looks up icon and then item_name, and only after both are
 * found casts the root for the two fields that refer to it. A missing child makes it throw with
 * that child's resource name.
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
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class ItemSavedPaymentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextViewRegular itemName;

  /**
   * Holds the same object as rootView; it is the root cast after the child lookups, not a separate
   * view.
   */
  @NonNull
  public final CardView savedTemplate;

  private ItemSavedPaymentBinding(@NonNull CardView rootView, @NonNull AppCompatImageView icon,
      @NonNull TextViewRegular itemName, @NonNull CardView savedTemplate) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemName = itemName;
    this.savedTemplate = savedTemplate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_saved_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedPaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextViewRegular itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Because the cast follows both lookups, a missing child is reported before a root that is
      // not a CardView causes a ClassCastException.
      CardView savedTemplate = (CardView) rootView;

      return new ItemSavedPaymentBinding((CardView) rootView, icon, itemName, savedTemplate);
    }
    // If icon is found but item_name is not, id is R.id.item_name, and the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
