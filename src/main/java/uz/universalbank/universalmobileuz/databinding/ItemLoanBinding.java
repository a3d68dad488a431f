/*
 * Wraps the item_loan layout in final, typed references to its root and six child views: two
 * buttons, one image and three text views. Callers use these fields instead of their own
 * findViewById calls. Either inflate overload builds the view tree and hands it to bind. bind
 * resolves each child by id and only then calls the private constructor; code that already holds
 * an inflated root can call bind directly. Fields are set once and never change, and rootView and
 * father point at the same ConstraintLayout.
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

import com.google.android.material.button.MaterialButton;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class ItemLoanBinding implements ViewBinding {
  /**
   * Reached from outside only through getRoot; father exposes the same object as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCalculate;

  @NonNull
  public final MaterialButton btnSendRequest;

  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final AppCompatImageView icLoan;

  @NonNull
  public final TextViewRegular maxAmount;

  @NonNull
  public final TextViewMedium percentage;

  @NonNull
  public final TextViewMedium title;

  /**
   * Private, so an instance can only come from bind, after every argument has been found non-null.
   */
  private ItemLoanBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCalculate,
      @NonNull MaterialButton btnSendRequest, @NonNull ConstraintLayout father,
      @NonNull AppCompatImageView icLoan, @NonNull TextViewRegular maxAmount,
      @NonNull TextViewMedium percentage, @NonNull TextViewMedium title) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnSendRequest = btnSendRequest;
    this.father = father;
    this.icLoan = icLoan;
    this.maxAmount = maxAmount;
    this.percentage = percentage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's layout_ attributes and nothing is attached, so
   * the caller must set layout params if it adds the view itself.
   */
  @NonNull
  public static ItemLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it without
   * a check.
   */
  @NonNull
  public static ItemLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params for
    // this parent while leaving the actual add to the next step.
    View root = inflater.inflate(R.layout.item_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was
    // absent. For example, if max_amount is missing, the block exits with id equal to
    // R.id.max_amount, and percentage and title are never searched.
    missingId: {
      id = R.id.btn_calculate;
      MaterialButton btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.btn_send_request;
      MaterialButton btnSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRequest == null) {
        break missingId;
      }

      // father is the root itself, taken by a cast rather than a lookup because findChildViewById
      // searches only below the root; a root of another type throws ClassCastException here.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.ic_loan;
      AppCompatImageView icLoan = ViewBindings.findChildViewById(rootView, id);
      if (icLoan == null) {
        break missingId;
      }

      id = R.id.max_amount;
      TextViewRegular maxAmount = ViewBindings.findChildViewById(rootView, id);
      if (maxAmount == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextViewMedium percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewMedium title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemLoanBinding((ConstraintLayout) rootView, btnCalculate, btnSendRequest, father,
          icLoan, maxAmount, percentage, title);
    }
    // Reached only by a break; the int id is turned into its full resource name so the message
    // names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
