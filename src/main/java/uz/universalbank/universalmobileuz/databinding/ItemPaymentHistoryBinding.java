/*
 * Binds the item_payment_history layout into typed fields: a MaterialCardView root with an icon,
 * two TextViewRegular and two TextViewMedium children. inflate builds the tree and delegates to
 * bind. bind casts the root first and then resolves five child ids in a fixed order, stopping at
 * the first one not found. All fields are set once in the private constructor, so a binding stays
 * tied to the one view tree it was built from.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class ItemPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the same object as rootView, so father and getRoot() return one view.
   */
  @NonNull
  public final MaterialCardView father;

  @NonNull
  public final AppCompatImageView icService;

  @NonNull
  public final TextViewRegular name;

  @NonNull
  public final TextViewMedium tvAmount;

  @NonNull
  public final TextViewRegular tvDate;

  @NonNull
  public final TextViewMedium type;

  private ItemPaymentHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView father, @NonNull AppCompatImageView icService,
      @NonNull TextViewRegular name, @NonNull TextViewMedium tvAmount,
      @NonNull TextViewRegular tvDate, @NonNull TextViewMedium type) {
    this.rootView = rootView;
    this.father = father;
    this.icService = icService;
    this.name = name;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.type = type;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Because the cast comes before any lookup, a root that is not a MaterialCardView throws
      // ClassCastException before any child is checked.
      MaterialCardView father = (MaterialCardView) rootView;

      id = R.id.ic_service;
      AppCompatImageView icService = ViewBindings.findChildViewById(rootView, id);
      if (icService == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewRegular name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextViewMedium tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewRegular tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.type;
      TextViewMedium type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ItemPaymentHistoryBinding((MaterialCardView) rootView, father, icService, name,
          tvAmount, tvDate, type);
    }
    // Each check sets id before its lookup, so after a break id names the view that failed. For
    // example, if ic_service and name are found but tv_amount is not, the message carries
    // tv_amount's resource name, and tv_date and type are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
