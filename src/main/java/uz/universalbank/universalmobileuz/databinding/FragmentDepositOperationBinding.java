/*
 * Binds the deposit-operation layout's views to typed fields, so a fragment can reach the amount
 * entry and its wrapper, the card header, the upload icon, the request row, the toolbar and the
 * app bar without repeated lookups. Both inflate overloads end in bind, and bind can also take a
 * root that is already inflated. bind resolves each required child in turn and either builds one
 * immutable holder or throws on the first view it cannot find.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.CurrencyEditTextForConversion;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FragmentDepositOperationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CurrencyEditTextForConversion amount;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView block;

  /**
   * This field is not looked up by ID: bind stores the root view itself here, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final TextViewMedium headerCardName;

  @NonNull
  public final AppCompatImageView icUpload;

  @NonNull
  public final TextInputLayout inputAmount;

  @NonNull
  public final LinearLayout request;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewRegular tvCardNumber;

  /**
   * Private so instances come only from bind, after every view has been found non-null.
   */
  private FragmentDepositOperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CurrencyEditTextForConversion amount, @NonNull AppBarLayout appBar,
      @NonNull CardView block, @NonNull ConstraintLayout father,
      @NonNull TextViewMedium headerCardName, @NonNull AppCompatImageView icUpload,
      @NonNull TextInputLayout inputAmount, @NonNull LinearLayout request, @NonNull Toolbar toolbar,
      @NonNull TextViewRegular tvCardNumber) {
    this.rootView = rootView;
    this.amount = amount;
    this.appBar = appBar;
    this.block = block;
    this.father = father;
    this.headerCardName = headerCardName;
    this.icUpload = icUpload;
    this.inputAmount = inputAmount;
    this.request = request;
    this.toolbar = toolbar;
    this.tvCardNumber = tvCardNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root rather than parent, while parent
    // still supplies layout params; parent is dereferenced only on the attach branch, so a null
    // parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.fragment_deposit_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositOperationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // id is reassigned before each lookup, so after a break it holds the missing view's ID; if
    // amount and appBar resolve but block does not, id is R.id.block when the message is built.
    missingId: {
      id = R.id.amount;
      CurrencyEditTextForConversion amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.block;
      CardView block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      // This is the root itself; the cast throws ClassCastException when the given root is not a
      // ConstraintLayout.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.header_card_name;
      TextViewMedium headerCardName = ViewBindings.findChildViewById(rootView, id);
      if (headerCardName == null) {
        break missingId;
      }

      id = R.id.ic_upload;
      AppCompatImageView icUpload = ViewBindings.findChildViewById(rootView, id);
      if (icUpload == null) {
        break missingId;
      }

      id = R.id.input_amount;
      TextInputLayout inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.request;
      LinearLayout request = ViewBindings.findChildViewById(rootView, id);
      if (request == null) {
        break missingId;
      }

      // The toolbar ID comes from the info.androidhive.barcode R class rather than the app's own
      // R.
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

      return new FragmentDepositOperationBinding((ConstraintLayout) rootView, amount, appBar, block,
          father, headerCardName, icUpload, inputAmount, request, toolbar, tvCardNumber);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the exception names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
