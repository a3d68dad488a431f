/*
 * Binds the fragment_new_password layout. inflate builds the tree and hands its root to bind,
 * which finds eight required children by id and throws, naming the first one missing. Otherwise it
 * stores them with the root through the private constructor. The fields give screen code direct
 * access to two TextInputLayout/TextInputEditText pairs, a MaterialButton, a LinearLayoutCompat
 * and a nested ConstraintLayout.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewBold;

public final class FragmentNewPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayoutCompat, not a button, so callers get only the layout's API through this
   * field, and any click listener goes on the layout.
   */
  @NonNull
  public final LinearLayoutCompat btnConfirm;

  @NonNull
  public final MaterialButton btnSignin;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  /**
   * The binding guarantees only that the view is non-null. Its getText() on TextInputEditText is
   * nullable, so reading the entered text still needs a check.
   */
  @NonNull
  public final TextInputEditText confirmPswdEt;

  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final TextInputEditText newPswdEt;

  @NonNull
  public final TextInputLayout newPswdLayout;

  /**
   * A ConstraintLayout found by id inside the root; it is distinct from father, which is the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout signinForm;

  @NonNull
  public final TextViewBold tvSignin;

  private FragmentNewPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnConfirm, @NonNull MaterialButton btnSignin,
      @NonNull TextInputLayout confirmPasswordLayout, @NonNull TextInputEditText confirmPswdEt,
      @NonNull ConstraintLayout father, @NonNull TextInputEditText newPswdEt,
      @NonNull TextInputLayout newPswdLayout, @NonNull ConstraintLayout signinForm,
      @NonNull TextViewBold tvSignin) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSignin = btnSignin;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.confirmPswdEt = confirmPswdEt;
    this.father = father;
    this.newPswdEt = newPswdEt;
    this.newPswdLayout = newPswdLayout;
    this.signinForm = signinForm;
    this.tvSignin = tvSignin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout root; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      LinearLayoutCompat btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_signin;
      MaterialButton btnSignin = ViewBindings.findChildViewById(rootView, id);
      if (btnSignin == null) {
        break missingId;
      }

      id = R.id.confirm_password_layout;
      TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.confirm_pswd_et;
      TextInputEditText confirmPswdEt = ViewBindings.findChildViewById(rootView, id);
      if (confirmPswdEt == null) {
        break missingId;
      }

      // Sits between lookups but performs none: the root is cast directly. A wrong root type
      // throws ClassCastException here, and only after the first four lookups have succeeded.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.new_pswd_et;
      TextInputEditText newPswdEt = ViewBindings.findChildViewById(rootView, id);
      if (newPswdEt == null) {
        break missingId;
      }

      id = R.id.new_pswd_layout;
      TextInputLayout newPswdLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPswdLayout == null) {
        break missingId;
      }

      id = R.id.signin_form;
      ConstraintLayout signinForm = ViewBindings.findChildViewById(rootView, id);
      if (signinForm == null) {
        break missingId;
      }

      id = R.id.tv_signin;
      TextViewBold tvSignin = ViewBindings.findChildViewById(rootView, id);
      if (tvSignin == null) {
        break missingId;
      }

      // The first argument and father are the same root object, cast twice.
      return new FragmentNewPasswordBinding((ConstraintLayout) rootView, btnConfirm, btnSignin,
          confirmPasswordLayout, confirmPswdEt, father, newPswdEt, newPswdLayout, signinForm,
          tvSignin);
    }
    // id here is the one whose lookup returned null. Example: R.id.new_pswd_layout, when
    // new_pswd_et was found but its layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
