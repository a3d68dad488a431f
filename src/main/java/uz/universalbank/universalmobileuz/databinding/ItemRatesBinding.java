/*
 * Binds the item_rates layout: a CardView root holding a ConstraintLayout, a flag image, a name
 * label and three price text views. inflate creates the tree and defers to bind. bind searches six
 * child ids in order, block1, cbu_price, ic_flag, purchase, rate_name and sell, and casts the root
 * after the second lookup. It stops at the first id not found and throws with its resource name;
 * otherwise it builds the binding with every view resolved.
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

public final class ItemRatesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * findChildViewById is generic, so the found view is cast to ConstraintLayout on assignment. A
   * block1 view of another type throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ConstraintLayout block1;

  @NonNull
  public final TextViewRegular cbuPrice;

  /**
   * Same object as rootView, exposed under this field name.
   */
  @NonNull
  public final CardView father;

  @NonNull
  public final AppCompatImageView icFlag;

  @NonNull
  public final TextViewRegular purchase;

  @NonNull
  public final TextViewMedium rateName;

  @NonNull
  public final TextViewRegular sell;

  private ItemRatesBinding(@NonNull CardView rootView, @NonNull ConstraintLayout block1,
      @NonNull TextViewRegular cbuPrice, @NonNull CardView father,
      @NonNull AppCompatImageView icFlag, @NonNull TextViewRegular purchase,
      @NonNull TextViewMedium rateName, @NonNull TextViewRegular sell) {
    this.rootView = rootView;
    this.block1 = block1;
    this.cbuPrice = cbuPrice;
    this.father = father;
    this.icFlag = icFlag;
    this.purchase = purchase;
    this.rateName = rateName;
    this.sell = sell;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached by the inflater. addView below attaches it when attachToParent is
    // true, so parent must be non-null then.
    View root = inflater.inflate(R.layout.item_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.block1;
      ConstraintLayout block1 = ViewBindings.findChildViewById(rootView, id);
      if (block1 == null) {
        break missingId;
      }

      id = R.id.cbu_price;
      TextViewRegular cbuPrice = ViewBindings.findChildViewById(rootView, id);
      if (cbuPrice == null) {
        break missingId;
      }

      // Placed after two lookups, so a missing block1 or cbu_price is reported before a wrong root
      // type would surface.
      CardView father = (CardView) rootView;

      id = R.id.ic_flag;
      AppCompatImageView icFlag = ViewBindings.findChildViewById(rootView, id);
      if (icFlag == null) {
        break missingId;
      }

      id = R.id.purchase;
      TextViewRegular purchase = ViewBindings.findChildViewById(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.rate_name;
      TextViewMedium rateName = ViewBindings.findChildViewById(rootView, id);
      if (rateName == null) {
        break missingId;
      }

      id = R.id.sell;
      TextViewRegular sell = ViewBindings.findChildViewById(rootView, id);
      if (sell == null) {
        break missingId;
      }

      return new ItemRatesBinding((CardView) rootView, block1, cbuPrice, father, icFlag, purchase,
          rateName, sell);
    }
    // If the first four views are found but rate_name is not, id holds R.id.rate_name, sell is
    // never searched, and the message names rate_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
