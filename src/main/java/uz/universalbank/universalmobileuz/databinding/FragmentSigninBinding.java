/*
 * Inflates the fragment_signin layout, or wraps an existing view of it, and exposes its required
 * children as typed final fields. These include two TextInputEditText fields and their
 * TextInputLayout wrappers. Both inflate overloads finish in bind, which looks each child up by ID
 * under the root. bind builds the binding only when all of them are found, and otherwise throws
 * with the name of the first missing ID. Only bind calls the private constructor, so every field
 * of a returned instance is non-null.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewBold;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

/**
 * Holds view references and nothing else; it has no listeners or text handling of its own.
 */
public final class FragmentSigninBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnSignin;

  @NonNull
  public final CardView btnSignup;

  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final AppCompatImageView icChooseLang;

  @NonNull
  public final TextViewRegular login;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText phoneNumberEt;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  @NonNull
  public final TextViewRegular reg;

  @NonNull
  public final CardView signinForm;

  @NonNull
  public final TextViewRegular tvForgetPassword;

  @NonNull
  public final TextViewBold tvSignin;

  /**
   * Arguments are positional, so bind must pass them in this order. The two TextInputEditText and
   * the two TextInputLayout parameters share types, so a swap would still compile.
   */
  private FragmentSigninBinding(@NonNull ConstraintLayout rootView, @NonNull CardView btnSignin,
      @NonNull CardView btnSignup, @NonNull ConstraintLayout father,
      @NonNull AppCompatImageView icChooseLang, @NonNull TextViewRegular login,
      @NonNull TextInputEditText passwordEt, @NonNull TextInputLayout passwordLayout,
      @NonNull TextInputEditText phoneNumberEt, @NonNull TextInputLayout phoneNumberLayout,
      @NonNull TextViewRegular reg, @NonNull CardView signinForm,
      @NonNull TextViewRegular tvForgetPassword, @NonNull TextViewBold tvSignin) {
    this.rootView = rootView;
    this.btnSignin = btnSignin;
    this.btnSignup = btnSignup;
    this.father = father;
    this.icChooseLang = icChooseLang;
    this.login = login;
    this.passwordEt = passwordEt;
    this.passwordLayout = passwordLayout;
    this.phoneNumberEt = phoneNumberEt;
    this.phoneNumberLayout = phoneNumberLayout;
    this.reg = reg;
    this.signinForm = signinForm;
    this.tvForgetPassword = tvForgetPassword;
    this.tvSignin = tvSignin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSigninBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    // Lookups run in field order and stop at the first absent view. For example, with both
    // btn_signin and reg missing, the message names only btn_signin.
    missingId: {
      id = R.id.btn_signin;
      CardView btnSignin = ViewBindings.findChildViewById(rootView, id);
      if (btnSignin == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      CardView btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      // father is the root itself, cast rather than looked up, so this step cannot break out. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.ic_choose_lang;
      AppCompatImageView icChooseLang = ViewBindings.findChildViewById(rootView, id);
      if (icChooseLang == null) {
        break missingId;
      }

      id = R.id.login;
      TextViewRegular login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password_et;
      TextInputEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.phone_number_et;
      TextInputEditText phoneNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEt == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.reg;
      TextViewRegular reg = ViewBindings.findChildViewById(rootView, id);
      if (reg == null) {
        break missingId;
      }

      id = R.id.signin_form;
      CardView signinForm = ViewBindings.findChildViewById(rootView, id);
      if (signinForm == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextViewRegular tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_signin;
      TextViewBold tvSignin = ViewBindings.findChildViewById(rootView, id);
      if (tvSignin == null) {
        break missingId;
      }

      // The root is cast once more for rootView, which makes rootView and father the same object.
      return new FragmentSigninBinding((ConstraintLayout) rootView, btnSignin, btnSignup, father,
          icChooseLang, login, passwordEt, passwordLayout, phoneNumberEt, phoneNumberLayout, reg,
          signinForm, tvForgetPassword, tvSignin);
    }
    // Reached only after a break, when id holds the missing view's ID. getResourceName turns that
    // ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
