/*
 * Gives typed, non-null references to the views of the fragment_signup layout, so callers reach
 * them without their own id lookups. Either inflate overload builds the layout and hands its root
 * to bind, which finds each required child by id in a fixed order and stops at the first one
 * absent. Only when all thirteen are found does bind call the private constructor, which stores
 * them in final fields, so a binding never holds a partial set of views.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.CardEditText;
import uz.universalbank.universalmobileuz.ui.custom_views.MaskEditText;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewBold;

public final class FragmentSignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnSignup;

  @NonNull
  public final CardEditText cardNumberEt;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  @NonNull
  public final TextInputEditText confirmPasswordEt;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final MaskEditText expirationEt;

  @NonNull
  public final TextInputLayout expirationLayout;

  /**
   * Found by id below the root, so it is a different view from rootView although both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout formSignup;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText phoneNumberEt;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  @NonNull
  public final TextViewBold tvSignin;

  /**
   * Private, so instances come only from bind after every lookup succeeded; it stores the
   * references and checks nothing itself.
   */
  private FragmentSignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnSignup, @NonNull CardEditText cardNumberEt,
      @NonNull TextInputLayout cardNumberLayout, @NonNull TextInputEditText confirmPasswordEt,
      @NonNull TextInputLayout confirmPasswordLayout, @NonNull MaskEditText expirationEt,
      @NonNull TextInputLayout expirationLayout, @NonNull ConstraintLayout formSignup,
      @NonNull TextInputEditText passwordEt, @NonNull TextInputLayout passwordLayout,
      @NonNull TextInputEditText phoneNumberEt, @NonNull TextInputLayout phoneNumberLayout,
      @NonNull TextViewBold tvSignin) {
    this.rootView = rootView;
    this.btnSignup = btnSignup;
    this.cardNumberEt = cardNumberEt;
    this.cardNumberLayout = cardNumberLayout;
    this.confirmPasswordEt = confirmPasswordEt;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.expirationEt = expirationEt;
    this.expirationLayout = expirationLayout;
    this.formSignup = formSignup;
    this.passwordEt = passwordEt;
    this.passwordLayout = passwordLayout;
    this.phoneNumberEt = phoneNumberEt;
    this.phoneNumberLayout = phoneNumberLayout;
    this.tvSignin = tvSignin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params; the caller must still
   * add getRoot to a hierarchy to show it.
   */
  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // parent, while a non-null parent still supplies the root's layout params before it is added
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if btn_signup is found but cardNumberEt is not, id holds R.id.cardNumberEt at the
   * break, the message names that resource, and no later view is looked up.
   */
  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_signup;
      // findChildViewById searches the descendants of rootView, not rootView itself; the result
      // type comes from the variable, so a view with this id but another class throws
      // ClassCastException instead of taking the missing-view path.
      LinearLayoutCompat btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.cardNumberEt;
      CardEditText cardNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEt == null) {
        break missingId;
      }

      id = R.id.cardNumberLayout;
      TextInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.confirm_password_et;
      TextInputEditText confirmPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEt == null) {
        break missingId;
      }

      id = R.id.confirm_password_layout;
      TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.expiration_et;
      MaskEditText expirationEt = ViewBindings.findChildViewById(rootView, id);
      if (expirationEt == null) {
        break missingId;
      }

      id = R.id.expiration_layout;
      TextInputLayout expirationLayout = ViewBindings.findChildViewById(rootView, id);
      if (expirationLayout == null) {
        break missingId;
      }

      id = R.id.form_signup;
      ConstraintLayout formSignup = ViewBindings.findChildViewById(rootView, id);
      if (formSignup == null) {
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

      id = R.id.tv_signin;
      TextViewBold tvSignin = ViewBindings.findChildViewById(rootView, id);
      if (tvSignin == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new FragmentSignupBinding((ConstraintLayout) rootView, btnSignup, cardNumberEt,
          cardNumberLayout, confirmPasswordEt, confirmPasswordLayout, expirationEt,
          expirationLayout, formSignup, passwordEt, passwordLayout, phoneNumberEt,
          phoneNumberLayout, tvSignin);
    }
    // Reached only through a break, so id is the first id that failed; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
