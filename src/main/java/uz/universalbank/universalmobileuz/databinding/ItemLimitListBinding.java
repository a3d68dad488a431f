/*
 * Binds the limit list card: a CardView root holding name, date and amount texts and an
 * amount_layout container. inflate builds the layout, and bind resolves amount, amount_layout,
 * date and name by id while reusing the root as father. The first missing id is reported in a
 * NullPointerException.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class ItemLimitListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewRegular amount;

  @NonNull
  public final LinearLayoutCompat amountLayout;

  @NonNull
  public final TextViewRegular date;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final CardView father;

  @NonNull
  public final TextViewMedium name;

  private ItemLimitListBinding(@NonNull CardView rootView, @NonNull TextViewRegular amount,
      @NonNull LinearLayoutCompat amountLayout, @NonNull TextViewRegular date,
      @NonNull CardView father, @NonNull TextViewMedium name) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountLayout = amountLayout;
    this.date = date;
    this.father = father;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_limit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimitListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The order is amount, amount_layout, date, name: with amount_layout and name both absent, id
    // holds R.id.amount_layout at the break, and name is never looked up.
    missingId: {
      id = R.id.amount;
      TextViewRegular amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      LinearLayoutCompat amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextViewRegular date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The root is cast here, after three children were found; a root that is not a CardView
      // throws ClassCastException instead of reaching the name lookup.
      CardView father = (CardView) rootView;

      id = R.id.name;
      TextViewMedium name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // rootView and father are the same CardView.
      return new ItemLimitListBinding((CardView) rootView, amount, amountLayout, date, father, name);
    }
    // getResourceName gives the readable id name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
