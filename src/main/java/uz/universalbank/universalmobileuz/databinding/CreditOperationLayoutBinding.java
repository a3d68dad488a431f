/*
 * Turns the credit_operation_layout resource into an object holding typed references to its root
 * ConstraintLayout and fourteen named child views. Both inflate overloads pass the inflated root
 * to bind. bind looks up every required id in a fixed order and calls the private constructor only
 * when all of them are found; otherwise it throws a NullPointerException naming the first id it
 * could not find. All fields are final and set once, so one binding instance always refers to one
 * view tree, and binding another tree means calling bind or inflate again.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.CurrencyEditTextForTransfer;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

/**
 * Implementing ViewBinding lets code that handles any binding reach the root through getRoot
 * without knowing which layout it came from.
 */
public final class CreditOperationLayoutBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it already narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayoutCompat buttonPogasheniya;

  @NonNull
  public final CardView choosePayment;

  @NonNull
  public final CurrencyEditTextForTransfer editTextAmount;

  @NonNull
  public final TextViewMedium headerCardName;

  @NonNull
  public final ImageView icUpload;

  @NonNull
  public final CardView inputAmountLayout;

  @NonNull
  public final TextViewRegular textAfterInsuranceAmount;

  @NonNull
  public final TextViewRegular textAvailableAmount;

  @NonNull
  public final TextViewRegular textAvailableAmountTxt;

  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final TextViewRegular textInsurancePercent;

  /**
   * Its id constant comes from the info.androidhive.barcode R class rather than the app's own R,
   * so the layout's toolbar must use that id resource for bind to find it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewRegular tvCardNumber;

  /**
   * Private so that every instance comes from bind, which has already rejected any null lookup;
   * the constructor itself checks nothing.
   */
  private CreditOperationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayoutCompat buttonPogasheniya,
      @NonNull CardView choosePayment, @NonNull CurrencyEditTextForTransfer editTextAmount,
      @NonNull TextViewMedium headerCardName, @NonNull ImageView icUpload,
      @NonNull CardView inputAmountLayout, @NonNull TextViewRegular textAfterInsuranceAmount,
      @NonNull TextViewRegular textAvailableAmount,
      @NonNull TextViewRegular textAvailableAmountTxt, @NonNull TextInputLayout textInputAmount,
      @NonNull TextViewRegular textInsurancePercent, @NonNull Toolbar toolbar,
      @NonNull TextViewRegular tvCardNumber) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonPogasheniya = buttonPogasheniya;
    this.choosePayment = choosePayment;
    this.editTextAmount = editTextAmount;
    this.headerCardName = headerCardName;
    this.icUpload = icUpload;
    this.inputAmountLayout = inputAmountLayout;
    this.textAfterInsuranceAmount = textAfterInsuranceAmount;
    this.textAvailableAmount = textAvailableAmount;
    this.textAvailableAmountTxt = textAvailableAmountTxt;
    this.textInputAmount = textInputAmount;
    this.textInsurancePercent = textInsurancePercent;
    this.toolbar = toolbar;
    this.tvCardNumber = tvCardNumber;
  }

  /**
   * Returns the same view bind received, typed by the cast done in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static CreditOperationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it.
   */
  @NonNull
  public static CreditOperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because LayoutInflater would otherwise return the parent
    // instead of the layout's root, and bind needs the root. Passing the parent still lets the
    // root receive layout params generated by it.
    View root = inflater.inflate(R.layout.credit_operation_layout, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the returned binding rooted at the inflated view whether
      // or not it is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that is already inflated; rootView must be a ConstraintLayout containing every
   * id below, or the call throws.
   */
  @NonNull
  public static CreditOperationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so after a break id still names the view that
      // failed. For example, if only ic_upload is absent, the first five lookups succeed and the
      // exception names ic_upload; when several views are absent, only the earliest in this order
      // is reported.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_pogasheniya;
      LinearLayoutCompat buttonPogasheniya = ViewBindings.findChildViewById(rootView, id);
      if (buttonPogasheniya == null) {
        break missingId;
      }

      id = R.id.choose_payment;
      CardView choosePayment = ViewBindings.findChildViewById(rootView, id);
      if (choosePayment == null) {
        break missingId;
      }

      id = R.id.edit_text_amount;
      CurrencyEditTextForTransfer editTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextAmount == null) {
        break missingId;
      }

      id = R.id.header_card_name;
      TextViewMedium headerCardName = ViewBindings.findChildViewById(rootView, id);
      if (headerCardName == null) {
        break missingId;
      }

      id = R.id.ic_upload;
      ImageView icUpload = ViewBindings.findChildViewById(rootView, id);
      if (icUpload == null) {
        break missingId;
      }

      id = R.id.input_amount_layout;
      CardView inputAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputAmountLayout == null) {
        break missingId;
      }

      id = R.id.textAfterInsuranceAmount;
      TextViewRegular textAfterInsuranceAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAfterInsuranceAmount == null) {
        break missingId;
      }

      id = R.id.textAvailableAmount;
      TextViewRegular textAvailableAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAvailableAmount == null) {
        break missingId;
      }

      id = R.id.textAvailableAmountTxt;
      TextViewRegular textAvailableAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (textAvailableAmountTxt == null) {
        break missingId;
      }

      id = R.id.textInputAmount;
      TextInputLayout textInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.textInsurancePercent;
      TextViewRegular textInsurancePercent = ViewBindings.findChildViewById(rootView, id);
      if (textInsurancePercent == null) {
        break missingId;
      }

      // Uses the id from the barcode library's R class, matching the toolbar field.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextViewRegular tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new CreditOperationLayoutBinding((ConstraintLayout) rootView, appBar,
          buttonPogasheniya, choosePayment, editTextAmount, headerCardName, icUpload,
          inputAmountLayout, textAfterInsuranceAmount, textAvailableAmount, textAvailableAmountTxt,
          textInputAmount, textInsurancePercent, toolbar, tvCardNumber);
    }
    // Converts the numeric id into a package:type/entry name, ending in id/ic_upload in the
    // example above, for the message. Only a break reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
