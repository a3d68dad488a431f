/*
 * Holds the views of the graph row layout: a LinearLayoutCompat root with month, payment date and
 * main debt texts. bind is the single place that resolves them, and both inflate overloads call it
 * after building the layout. It throws a NullPointerException naming the first missing id.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;

public final class ItemGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayoutCompat father;

  @NonNull
  public final TextViewMedium mainDebt;

  @NonNull
  public final TextViewMedium month;

  @NonNull
  public final TextViewMedium paymentDate;

  private ItemGraphBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat father, @NonNull TextViewMedium mainDebt,
      @NonNull TextViewMedium month, @NonNull TextViewMedium paymentDate) {
    this.rootView = rootView;
    this.father = father;
    this.mainDebt = mainDebt;
    this.month = month;
    this.paymentDate = paymentDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGraphBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run main_debt, month, payment_date; if month is absent, id holds R.id.month at the
    // break.
    missingId: {
      // Cast before any id is assigned, so a root of the wrong type throws ClassCastException
      // rather than reaching the missing-id report; the root is this view, so it is not searched
      // for.
      LinearLayoutCompat father = (LinearLayoutCompat) rootView;

      id = R.id.main_debt;
      TextViewMedium mainDebt = ViewBindings.findChildViewById(rootView, id);
      if (mainDebt == null) {
        break missingId;
      }

      id = R.id.month;
      TextViewMedium month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.payment_date;
      TextViewMedium paymentDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentDate == null) {
        break missingId;
      }

      return new ItemGraphBinding((LinearLayoutCompat) rootView, father, mainDebt, month,
          paymentDate);
    }
    // Turns the id left by the break into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
