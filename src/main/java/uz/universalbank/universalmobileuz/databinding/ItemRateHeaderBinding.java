/*
 * Binds the item_rate_header layout: a CardView root with four TextViewRegular children for
 * block1, cbu_price, purchase and sell. inflate builds the tree and hands it to bind. bind looks
 * the children up in that order and casts the root between the second and third lookups. It either
 * returns a binding or throws naming the first id it could not find.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class ItemRateHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewRegular block1;

  @NonNull
  public final TextViewRegular cbuPrice;

  /**
   * Same object as rootView, taken from the root itself rather than searched among its children.
   */
  @NonNull
  public final CardView father;

  @NonNull
  public final TextViewRegular purchase;

  @NonNull
  public final TextViewRegular sell;

  private ItemRateHeaderBinding(@NonNull CardView rootView, @NonNull TextViewRegular block1,
      @NonNull TextViewRegular cbuPrice, @NonNull CardView father, @NonNull TextViewRegular purchase,
      @NonNull TextViewRegular sell) {
    this.rootView = rootView;
    this.block1 = block1;
    this.cbuPrice = cbuPrice;
    this.father = father;
    this.purchase = purchase;
    this.sell = sell;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens through addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rate_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRateHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.block1;
      TextViewRegular block1 = ViewBindings.findChildViewById(rootView, id);
      if (block1 == null) {
        break missingId;
      }

      id = R.id.cbu_price;
      TextViewRegular cbuPrice = ViewBindings.findChildViewById(rootView, id);
      if (cbuPrice == null) {
        break missingId;
      }

      // This cast sits between lookups, so a missing block1 or cbu_price is reported before a root
      // of the wrong type is detected.
      CardView father = (CardView) rootView;

      id = R.id.purchase;
      TextViewRegular purchase = ViewBindings.findChildViewById(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.sell;
      TextViewRegular sell = ViewBindings.findChildViewById(rootView, id);
      if (sell == null) {
        break missingId;
      }

      return new ItemRateHeaderBinding((CardView) rootView, block1, cbuPrice, father, purchase,
          sell);
    }
    // If block1, cbu_price and purchase are all found but sell is not, id is R.id.sell, and the
    // message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
