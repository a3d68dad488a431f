/*
 * Binds the item_payment_type layout: a CardView root holding a ConstraintLayout group, an icon
 * and a name label. inflate creates the tree and passes it to bind, which looks up three child ids
 * in order. No field here refers to the root itself. The CardView cast is done only after all
 * three children have been found.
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
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class ItemPaymentTypeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by id below the root, so this is a view inside the card, not rootView itself.
   */
  @NonNull
  public final ConstraintLayout fatherPaymentGroup;

  @NonNull
  public final AppCompatImageView icPaymentGroup;

  @NonNull
  public final TextViewRegular tvPaymentName;

  private ItemPaymentTypeBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout fatherPaymentGroup, @NonNull AppCompatImageView icPaymentGroup,
      @NonNull TextViewRegular tvPaymentName) {
    this.rootView = rootView;
    this.fatherPaymentGroup = fatherPaymentGroup;
    this.icPaymentGroup = icPaymentGroup;
    this.tvPaymentName = tvPaymentName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The addView below attaches the view when
    // requested and requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.father_payment_group;
      ConstraintLayout fatherPaymentGroup = ViewBindings.findChildViewById(rootView, id);
      if (fatherPaymentGroup == null) {
        break missingId;
      }

      id = R.id.ic_payment_group;
      AppCompatImageView icPaymentGroup = ViewBindings.findChildViewById(rootView, id);
      if (icPaymentGroup == null) {
        break missingId;
      }

      id = R.id.tv_payment_name;
      TextViewRegular tvPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentName == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The cast here throws
      // ClassCastException if the root is not a CardView.
      return new ItemPaymentTypeBinding((CardView) rootView, fatherPaymentGroup, icPaymentGroup,
          tvPaymentName);
    }
    // If father_payment_group is found but ic_payment_group is not, id holds
    // R.id.ic_payment_group, tv_payment_name is never checked, and the message names
    // ic_payment_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
