/*
 * Holds typed references to the views of the wrapper_payment_group layout: an expand control, a
 * header, a nested RecyclerView and the wrapper itself. The inflate overloads build the layout
 * detached, attach it only on request and hand the root to bind. bind checks each child by id in
 * order and throws with the first missing id. The wrapper is not looked up, because it is the root
 * view itself.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;

public final class WrapperPaymentGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewMedium btnExpand;

  @NonNull
  public final RecyclerView childRecycler;

  @NonNull
  public final ConstraintLayout fatherWrapper;

  @NonNull
  public final TextViewMedium tvHeader;

  private WrapperPaymentGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewMedium btnExpand, @NonNull RecyclerView childRecycler,
      @NonNull ConstraintLayout fatherWrapper, @NonNull TextViewMedium tvHeader) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.childRecycler = childRecycler;
    this.fatherWrapper = fatherWrapper;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrapperPaymentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrapperPaymentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wrapper_payment_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrapperPaymentGroupBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and leaves id set to the child that was not
    // found.
    missingId: {
      id = R.id.btn_expand;
      TextViewMedium btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.child_recycler;
      RecyclerView childRecycler = ViewBindings.findChildViewById(rootView, id);
      if (childRecycler == null) {
        break missingId;
      }

      // fatherWrapper is the root view itself, so it needs no lookup or null check and is the same
      // object that getRoot returns.
      ConstraintLayout fatherWrapper = (ConstraintLayout) rootView;

      id = R.id.tv_header;
      TextViewMedium tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Both rootView and fatherWrapper receive the same ConstraintLayout, and the cast throws if
      // the layout root is of any other type.
      return new WrapperPaymentGroupBinding((ConstraintLayout) rootView, btnExpand, childRecycler,
          fatherWrapper, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
