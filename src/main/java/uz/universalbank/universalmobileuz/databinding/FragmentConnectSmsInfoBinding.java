/*
 * Inflates or binds the fragment_connect_sms_info layout and exposes eight child views: a button,
 * three text fields, their three TextInputLayouts and a toolbar. Both inflate overloads end in
 * bind, which looks up every id under the root in a fixed order. Only when all eight are found
 * does it call the private constructor, so each public field holds a view from the bound layout.
 * On the first absent id it stops and throws a NullPointerException naming that id.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uz.universalbank.universalmobileuz.ui.custom_views.MaskEditText;
import uz.universalbank.universalmobileuz.R;

/**
 * Holds the views of R.layout.fragment_connect_sms_info: the card, expiry and phone fields with
 * their input layouts, the toolbar and the connect button.
 */
public final class FragmentConnectSmsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonConnectSmsInfo;

  /**
   * The card expiry and card number fields are the app's MaskEditText, so the views under those
   * ids must be of that class; a view of another class makes bind fail with a ClassCastException.
   */
  @NonNull
  public final MaskEditText editTextCardExpire;

  @NonNull
  public final MaskEditText editTextCardNumber;

  /**
   * Unlike the two card fields, the phone field is a plain TextInputEditText with no mask of its
   * own.
   */
  @NonNull
  public final TextInputEditText editTextPhoneNumber;

  /**
   * The three input layouts are looked up under their own ids, apart from the edit texts inside
   * them, and bind requires each of them too.
   */
  @NonNull
  public final TextInputLayout textInputLayoutCardExpire;

  @NonNull
  public final TextInputLayout textInputLayoutCardNumber;

  @NonNull
  public final TextInputLayout textInputLayoutPhoneNumber;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: instances come only from bind, after every argument has been checked for null.
   */
  private FragmentConnectSmsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonConnectSmsInfo, @NonNull MaskEditText editTextCardExpire,
      @NonNull MaskEditText editTextCardNumber, @NonNull TextInputEditText editTextPhoneNumber,
      @NonNull TextInputLayout textInputLayoutCardExpire,
      @NonNull TextInputLayout textInputLayoutCardNumber,
      @NonNull TextInputLayout textInputLayoutPhoneNumber, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonConnectSmsInfo = buttonConnectSmsInfo;
    this.editTextCardExpire = editTextCardExpire;
    this.editTextCardNumber = editTextCardNumber;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.textInputLayoutCardExpire = textInputLayoutCardExpire;
    this.textInputLayoutCardNumber = textInputLayoutCardNumber;
    this.textInputLayoutPhoneNumber = textInputLayoutPhoneNumber;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectSmsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectSmsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params during inflation; attaching happens next, and only
    // on request.
    View root = inflater.inflate(R.layout.fragment_connect_sms_info, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectSmsInfoBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked first and the toolbar last, so if both button_connect_sms_info and
    // toolbar are absent, the exception names button_connect_sms_info.
    missingId: {
      id = R.id.button_connect_sms_info;
      MaterialButton buttonConnectSmsInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonConnectSmsInfo == null) {
        break missingId;
      }

      id = R.id.edit_text_card_expire;
      MaskEditText editTextCardExpire = ViewBindings.findChildViewById(rootView, id);
      if (editTextCardExpire == null) {
        break missingId;
      }

      id = R.id.edit_text_card_number;
      MaskEditText editTextCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextCardNumber == null) {
        break missingId;
      }

      id = R.id.edit_text_phone_number;
      TextInputEditText editTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.text_input_layout_card_expire;
      TextInputLayout textInputLayoutCardExpire = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCardExpire == null) {
        break missingId;
      }

      id = R.id.text_input_layout_card_number;
      TextInputLayout textInputLayoutCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCardNumber == null) {
        break missingId;
      }

      id = R.id.text_input_layout_phone_number;
      TextInputLayout textInputLayoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPhoneNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must itself be a ConstraintLayout,
      // or this cast throws.
      return new FragmentConnectSmsInfoBinding((ConstraintLayout) rootView, buttonConnectSmsInfo,
          editTextCardExpire, editTextCardNumber, editTextPhoneNumber, textInputLayoutCardExpire,
          textInputLayoutCardNumber, textInputLayoutPhoneNumber, toolbar);
    }
    // id still holds the value set just before the lookup that failed, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
