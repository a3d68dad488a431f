/*
 * Exposes the item_payment_history_check layout's LinearLayoutCompat root and its name and value
 * text views as typed fields. Both inflate overloads funnel into bind. bind casts the root, looks
 * up the two children in order, and either builds the binding or throws naming the first missing
 * id.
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
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class ItemPaymentHistoryCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView: it is taken from the root itself, not looked up as a child.
   */
  @NonNull
  public final LinearLayoutCompat father;

  @NonNull
  public final TextViewRegular name;

  @NonNull
  public final TextViewMedium value;

  private ItemPaymentHistoryCheckBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat father, @NonNull TextViewRegular name,
      @NonNull TextViewMedium value) {
    this.rootView = rootView;
    this.father = father;
    this.name = name;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentHistoryCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentHistoryCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here so that the addView below does it only when asked, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_payment_history_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentHistoryCheckBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // A root that is not a LinearLayoutCompat fails here with ClassCastException before either
      // child is searched.
      LinearLayoutCompat father = (LinearLayoutCompat) rootView;

      id = R.id.name;
      TextViewRegular name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.value;
      TextViewMedium value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ItemPaymentHistoryCheckBinding((LinearLayoutCompat) rootView, father, name, value);
    }
    // getResourceName turns the int id back into its resource name, so the exception shows which
    // entry is missing. For example, if name is found but value is not, the message names value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
