/*
 * Gives typed, non-null references to the views of the fragment_sms_confirmation_for_reset_pin
 * layout: a back button, a RecyclerView named numpad, six text views tvCode1 to tvCode6, and
 * message and sign-in views. Both inflate overloads hand the inflated root to bind, which looks up
 * each child by id in a fixed order and throws on the first absent one. The root itself is stored
 * twice, as rootView and as father.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewBold;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FragmentSmsConfirmationForResetPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LinearLayoutCompat btnSignin;

  /**
   * Holds the cast root rather than a looked-up child, so it is the same view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final RecyclerView numpad;

  @NonNull
  public final ConstraintLayout signinForm;

  @NonNull
  public final TextViewMedium tvCode1;

  @NonNull
  public final TextViewMedium tvCode2;

  @NonNull
  public final TextViewMedium tvCode3;

  @NonNull
  public final TextViewMedium tvCode4;

  @NonNull
  public final TextViewMedium tvCode5;

  @NonNull
  public final TextViewMedium tvCode6;

  @NonNull
  public final TextViewRegular tvMessage;

  @NonNull
  public final TextViewBold tvSignin;

  /**
   * Private, so instances come only from bind after all twelve id lookups succeed; it stores
   * references and checks nothing.
   */
  private FragmentSmsConfirmationForResetPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull LinearLayoutCompat btnSignin,
      @NonNull ConstraintLayout father, @NonNull RecyclerView numpad,
      @NonNull ConstraintLayout signinForm, @NonNull TextViewMedium tvCode1,
      @NonNull TextViewMedium tvCode2, @NonNull TextViewMedium tvCode3,
      @NonNull TextViewMedium tvCode4, @NonNull TextViewMedium tvCode5,
      @NonNull TextViewMedium tvCode6, @NonNull TextViewRegular tvMessage,
      @NonNull TextViewBold tvSignin) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnSignin = btnSignin;
    this.father = father;
    this.numpad = numpad;
    this.signinForm = signinForm;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvCode5 = tvCode5;
    this.tvCode6 = tvCode6;
    this.tvMessage = tvMessage;
    this.tvSignin = tvSignin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root has no container layout params until the caller attaches it.
   */
  @NonNull
  public static FragmentSmsConfirmationForResetPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsConfirmationForResetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; attachToParent true needs a
    // non-null parent because addView is called on it next.
    View root = inflater.inflate(R.layout.fragment_sms_confirmation_for_reset_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if backButton, btnSignin, numpad and signin_form are found but tv_code1 is missing,
   * id is R.id.tv_code1 at the break, that name is reported, and tv_code2 onward are skipped.
   */
  @NonNull
  public static FragmentSmsConfirmationForResetPinBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.backButton;
      // findChildViewById skips rootView itself and searches its descendants; a match of the wrong
      // class throws ClassCastException on assignment instead of breaking out.
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_signin;
      LinearLayoutCompat btnSignin = ViewBindings.findChildViewById(rootView, id);
      if (btnSignin == null) {
        break missingId;
      }

      // Cast after two lookups; a root that is not a ConstraintLayout throws ClassCastException
      // here, before numpad is sought, while id still holds R.id.btn_signin although that view was
      // found.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.numpad;
      RecyclerView numpad = ViewBindings.findChildViewById(rootView, id);
      if (numpad == null) {
        break missingId;
      }

      id = R.id.signin_form;
      ConstraintLayout signinForm = ViewBindings.findChildViewById(rootView, id);
      if (signinForm == null) {
        break missingId;
      }

      id = R.id.tv_code1;
      TextViewMedium tvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tv_code2;
      TextViewMedium tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.tv_code3;
      TextViewMedium tvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode3 == null) {
        break missingId;
      }

      id = R.id.tv_code4;
      TextViewMedium tvCode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode4 == null) {
        break missingId;
      }

      id = R.id.tv_code5;
      TextViewMedium tvCode5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode5 == null) {
        break missingId;
      }

      id = R.id.tv_code6;
      TextViewMedium tvCode6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode6 == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextViewRegular tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_signin;
      TextViewBold tvSignin = ViewBindings.findChildViewById(rootView, id);
      if (tvSignin == null) {
        break missingId;
      }

      // Repeats the cast of the same root already stored in father, so it cannot fail at this
      // point.
      return new FragmentSmsConfirmationForResetPinBinding((ConstraintLayout) rootView, backButton,
          btnSignin, father, numpad, signinForm, tvCode1, tvCode2, tvCode3, tvCode4, tvCode5,
          tvCode6, tvMessage, tvSignin);
    }
    // Only reachable by a break, so id names the first view not found; getResourceName turns it
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
