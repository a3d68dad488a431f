/*
 * Binds the views of the fragment_receive_money_transfer layout to typed final fields, so calling
 * code can reach the amount, name, phone, country, ID number and transfer type inputs, the send
 * control and the toolbar without its own lookups. Either inflate overload builds the view tree
 * and hands it to bind, or bind is called directly on a tree that is already inflated. bind
 * resolves all sixteen required IDs beneath the root in a fixed order. It then either builds an
 * instance holding every view or throws an exception naming the first ID it could not find.
 * Instances hold no other state and their fields never change after construction.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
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
import uz.universalbank.universalmobileuz.ui.custom_views.MaskEditText;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FragmentReceiveMoneyTransferBinding implements ViewBinding {
  /**
   * The layout's root is private and reached only through getRoot, which returns it typed as a
   * ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayoutCompat buttonSend;

  @NonNull
  public final CardView choosePayment;

  /**
   * This field is typed as the custom CurrencyEditTextForTransfer, and editTextPhone as
   * MaskEditText, so callers reach those classes' own methods without a cast, while the other text
   * inputs are plain AppCompatEditText.
   */
  @NonNull
  public final CurrencyEditTextForTransfer editTextAmount;

  @NonNull
  public final AppCompatEditText editTextCountry;

  @NonNull
  public final AppCompatEditText editTextIdNumber;

  @NonNull
  public final AppCompatEditText editTextName;

  @NonNull
  public final AppCompatEditText editTextPatronymic;

  @NonNull
  public final MaskEditText editTextPhone;

  @NonNull
  public final AppCompatEditText editTextSecondName;

  @NonNull
  public final AppCompatEditText editTextTransferType;

  @NonNull
  public final TextViewMedium headerCardName;

  @NonNull
  public final AppCompatImageView icUpload;

  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewRegular tvCardNumber;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected every
   * null view. Parameters must stay in the same order as the argument list in bind: seven of them
   * share the type AppCompatEditText, so a swap would still compile but wire the wrong view to a
   * field.
   */
  private FragmentReceiveMoneyTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayoutCompat buttonSend,
      @NonNull CardView choosePayment, @NonNull CurrencyEditTextForTransfer editTextAmount,
      @NonNull AppCompatEditText editTextCountry, @NonNull AppCompatEditText editTextIdNumber,
      @NonNull AppCompatEditText editTextName, @NonNull AppCompatEditText editTextPatronymic,
      @NonNull MaskEditText editTextPhone, @NonNull AppCompatEditText editTextSecondName,
      @NonNull AppCompatEditText editTextTransferType, @NonNull TextViewMedium headerCardName,
      @NonNull AppCompatImageView icUpload, @NonNull TextInputLayout textInputAmount,
      @NonNull Toolbar toolbar, @NonNull TextViewRegular tvCardNumber) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonSend = buttonSend;
    this.choosePayment = choosePayment;
    this.editTextAmount = editTextAmount;
    this.editTextCountry = editTextCountry;
    this.editTextIdNumber = editTextIdNumber;
    this.editTextName = editTextName;
    this.editTextPatronymic = editTextPatronymic;
    this.editTextPhone = editTextPhone;
    this.editTextSecondName = editTextSecondName;
    this.editTextTransferType = editTextTransferType;
    this.headerCardName = headerCardName;
    this.icUpload = icUpload;
    this.textInputAmount = textInputAmount;
    this.toolbar = toolbar;
    this.tvCardNumber = tvCardNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object bind received, so repeated calls return one instance and nothing is
    // inflated again.
    return rootView;
  }

  @NonNull
  public static FragmentReceiveMoneyTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until some caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiveMoneyTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies the root's layout params,
    // and the add is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_receive_money_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown after the root
    // has already joined the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentReceiveMoneyTransferBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed. Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the views beneath rootView and returns null when no view has
      // the ID.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_send;
      LinearLayoutCompat buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.choose_payment;
      CardView choosePayment = ViewBindings.findChildViewById(rootView, id);
      if (choosePayment == null) {
        break missingId;
      }

      id = R.id.editText_amount;
      CurrencyEditTextForTransfer editTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextAmount == null) {
        break missingId;
      }

      id = R.id.editText_country;
      AppCompatEditText editTextCountry = ViewBindings.findChildViewById(rootView, id);
      if (editTextCountry == null) {
        break missingId;
      }

      id = R.id.editText_id_number;
      AppCompatEditText editTextIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextIdNumber == null) {
        break missingId;
      }

      id = R.id.editText_name;
      AppCompatEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editText_patronymic;
      AppCompatEditText editTextPatronymic = ViewBindings.findChildViewById(rootView, id);
      if (editTextPatronymic == null) {
        break missingId;
      }

      id = R.id.editText_phone;
      MaskEditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.editText_second_name;
      AppCompatEditText editTextSecondName = ViewBindings.findChildViewById(rootView, id);
      if (editTextSecondName == null) {
        break missingId;
      }

      id = R.id.editText_transfer_type;
      AppCompatEditText editTextTransferType = ViewBindings.findChildViewById(rootView, id);
      if (editTextTransferType == null) {
        break missingId;
      }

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

      id = R.id.textInputAmount;
      TextInputLayout textInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextViewRegular tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new FragmentReceiveMoneyTransferBinding((ConstraintLayout) rootView, appBar,
          buttonSend, choosePayment, editTextAmount, editTextCountry, editTextIdNumber,
          editTextName, editTextPatronymic, editTextPhone, editTextSecondName, editTextTransferType,
          headerCardName, icUpload, textInputAmount, toolbar, tvCardNumber);
    }
    // This turns the numeric ID into its full resource name. For example, if appBar is found but
    // button_send is not, id still equals R.id.button_send, and the message ends with the package
    // name followed by :id/button_send. Lookups after the first failure are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
