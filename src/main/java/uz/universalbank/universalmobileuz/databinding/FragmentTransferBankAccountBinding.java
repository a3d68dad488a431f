/*
 * Binds the bank-account transfer layout to typed references, covering its edit texts, a
 * CurrencyEditTextForTransfer amount field, a TextInputLayout, a CardView, two icons, a send
 * button and the toolbar. Callers get an instance from an inflate overload, which loads
 * fragment_transfer_bank_account, or by passing an existing root to bind. bind performs fifteen
 * lookups in declaration order and returns a holder whose fields are all non-null. It otherwise
 * throws a NullPointerException that names the first id it failed to find. Unlike the other
 * screens, the root is kept only as rootView, with no separate father field.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.CurrencyEditTextForTransfer;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FragmentTransferBankAccountBinding implements ViewBinding {
  /**
   * The cast layout root, returned by getRoot; no other field refers to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton buttonSend;

  @NonNull
  public final CardView choosePayment;

  /**
   * Typed as the custom CurrencyEditTextForTransfer, so the view with id editTextAmount must be
   * that class. The generic lookup casts to the declared type, and a different widget fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CurrencyEditTextForTransfer editTextAmount;

  @NonNull
  public final AppCompatEditText etMfoBank;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etReceiverAccount;

  @NonNull
  public final AppCompatEditText etReceiverInn;

  @NonNull
  public final AppCompatEditText etReceiverName;

  @NonNull
  public final TextViewMedium headerCardName;

  @NonNull
  public final AppCompatImageView history;

  @NonNull
  public final AppCompatImageView icUpload;

  /**
   * A separate lookup from editTextAmount. The two are stored independently, and neither reference
   * is derived from the other.
   */
  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewRegular tvCardNumber;

  /**
   * Private, so the only way to obtain an instance is through bind, which supplies every view
   * already checked for null.
   */
  private FragmentTransferBankAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton buttonSend,
      @NonNull CardView choosePayment, @NonNull CurrencyEditTextForTransfer editTextAmount,
      @NonNull AppCompatEditText etMfoBank, @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etReceiverAccount, @NonNull AppCompatEditText etReceiverInn,
      @NonNull AppCompatEditText etReceiverName, @NonNull TextViewMedium headerCardName,
      @NonNull AppCompatImageView history, @NonNull AppCompatImageView icUpload,
      @NonNull TextInputLayout textInputAmount, @NonNull Toolbar toolbar,
      @NonNull TextViewRegular tvCardNumber) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonSend = buttonSend;
    this.choosePayment = choosePayment;
    this.editTextAmount = editTextAmount;
    this.etMfoBank = etMfoBank;
    this.etName = etName;
    this.etReceiverAccount = etReceiverAccount;
    this.etReceiverInn = etReceiverInn;
    this.etReceiverName = etReceiverName;
    this.headerCardName = headerCardName;
    this.history = history;
    this.icUpload = icUpload;
    this.textInputAmount = textInputAmount;
    this.toolbar = toolbar;
    this.tvCardNumber = tvCardNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays detached until the caller adds
    // getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, not the parent. Any
    // attaching happens by hand just after, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_transfer_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferBankAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run from appBar to tv_card_number, and the first null ends the block. For example,
    // if etReceiverInn and history are both absent, id is R.id.etReceiverInn at the break, and
    // only that name appears in the message.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_send;
      MaterialButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.choose_payment;
      CardView choosePayment = ViewBindings.findChildViewById(rootView, id);
      if (choosePayment == null) {
        break missingId;
      }

      // The id is R.id.editTextAmount, while the later TextInputLayout uses R.id.textInputAmount.
      // The two are distinct ids, and each is checked on its own.
      id = R.id.editTextAmount;
      CurrencyEditTextForTransfer editTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextAmount == null) {
        break missingId;
      }

      id = R.id.etMfoBank;
      AppCompatEditText etMfoBank = ViewBindings.findChildViewById(rootView, id);
      if (etMfoBank == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etReceiverAccount;
      AppCompatEditText etReceiverAccount = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverAccount == null) {
        break missingId;
      }

      id = R.id.etReceiverInn;
      AppCompatEditText etReceiverInn = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverInn == null) {
        break missingId;
      }

      id = R.id.etReceiverName;
      AppCompatEditText etReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverName == null) {
        break missingId;
      }

      id = R.id.header_card_name;
      TextViewMedium headerCardName = ViewBindings.findChildViewById(rootView, id);
      if (headerCardName == null) {
        break missingId;
      }

      id = R.id.history;
      AppCompatImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.ic_upload;
      AppCompatImageView icUpload = ViewBindings.findChildViewById(rootView, id);
      if (icUpload == null) {
        break missingId;
      }

      id = R.id.textInputAmount;
      TextInputLayout textInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputAmount == null) {
        break missingId;
      }

      // The toolbar id comes from the info.androidhive.barcode R class; every other id here comes
      // from this app's R.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Checked after the toolbar, so a layout missing both reports the toolbar id, not
      // tv_card_number.
      id = R.id.tv_card_number;
      TextViewRegular tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a ConstraintLayout throws ClassCastException
      // here, after all fifteen lookups have already passed.
      return new FragmentTransferBankAccountBinding((ConstraintLayout) rootView, appBar, buttonSend,
          choosePayment, editTextAmount, etMfoBank, etName, etReceiverAccount, etReceiverInn,
          etReceiverName, headerCardName, history, icUpload, textInputAmount, toolbar,
          tvCardNumber);
    }
    // Reached only via a break, with id set to the view that came back null; getResourceName gives
    // the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
