/*
 * Holds typed references to the views of the currency rate row layout so callers need no repeated
 * lookups. Either inflate overload builds the layout and hands its root to bind. bind finds each
 * required child by id, reuses the root as itemCurrency and constructs the binding, or throws a
 * NullPointerException naming the first absent id. The fields are final and set once, so a binding
 * stays tied to the one view tree it was built from.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class ItemCurrencyRateBinding implements ViewBinding {
  /**
   * The same object as itemCurrency; it is exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout block1;

  @NonNull
  public final TextViewRegular cbuPrice;

  @NonNull
  public final AppCompatImageView icFlag;

  /**
   * Not a child lookup: bind assigns the root view itself here.
   */
  @NonNull
  public final ConstraintLayout itemCurrency;

  @NonNull
  public final TextViewRegular purchase;

  @NonNull
  public final TextViewRegular rateName;

  @NonNull
  public final TextViewRegular sell;

  private ItemCurrencyRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout block1, @NonNull TextViewRegular cbuPrice,
      @NonNull AppCompatImageView icFlag, @NonNull ConstraintLayout itemCurrency,
      @NonNull TextViewRegular purchase, @NonNull TextViewRegular rateName,
      @NonNull TextViewRegular sell) {
    this.rootView = rootView;
    this.block1 = block1;
    this.cbuPrice = cbuPrice;
    this.icFlag = icFlag;
    this.itemCurrency = itemCurrency;
    this.purchase = purchase;
    this.rateName = rateName;
    this.sell = sell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // addView below does the attaching; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_currency_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyRateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Views are checked in the order block1, cbu_price, ic_flag, purchase, rate_name, sell, so
    // only the first absent one is reported; e.g. if cbu_price and sell are both missing, id still
    // holds R.id.cbu_price at the break.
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

      id = R.id.ic_flag;
      AppCompatImageView icFlag = ViewBindings.findChildViewById(rootView, id);
      if (icFlag == null) {
        break missingId;
      }

      // The root is itself the itemCurrency view, so it is cast rather than searched for among the
      // children; a root of any other type throws ClassCastException.
      ConstraintLayout itemCurrency = (ConstraintLayout) rootView;

      id = R.id.purchase;
      TextViewRegular purchase = ViewBindings.findChildViewById(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.rate_name;
      TextViewRegular rateName = ViewBindings.findChildViewById(rootView, id);
      if (rateName == null) {
        break missingId;
      }

      id = R.id.sell;
      TextViewRegular sell = ViewBindings.findChildViewById(rootView, id);
      if (sell == null) {
        break missingId;
      }

      return new ItemCurrencyRateBinding((ConstraintLayout) rootView, block1, cbuPrice, icFlag,
          itemCurrency, purchase, rateName, sell);
    }
    // getResourceName turns the numeric id left by the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
