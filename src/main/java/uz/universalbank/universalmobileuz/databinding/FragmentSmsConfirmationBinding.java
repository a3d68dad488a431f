/*
 * Gives typed, non-null references to the views of the fragment_sms_confirmation layout, including
 * a RecyclerView named numpad, six text views tvCode1 to tvCode6 and a timer text view. Both
 * inflate overloads build the layout and pass its root to bind, which looks up each required child
 * by id in a fixed order and throws on the first one absent. The root is also exposed as the
 * public field father, so getRoot and father return the same view.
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
import uz.universalbank.universalmobileuz.ui.custom_views.MaskEditText;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewBold;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FragmentSmsConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LinearLayoutCompat btnSignin;

  @NonNull
  public final LinearLayoutCompat controlLayout;

  @NonNull
  public final MaskEditText etControlText;

  /**
   * Not looked up by id: bind assigns the cast root here, so father and getRoot refer to one
   * object and share every change.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final RecyclerView numpad;

  @NonNull
  public final TextViewRegular resendCode;

  /**
   * Found by id among the root's descendants, so it is a separate ConstraintLayout from father.
   */
  @NonNull
  public final ConstraintLayout signinForm;

  @NonNull
  public final TextViewRegular timer;

  @NonNull
  public final TextViewRegular tvAdditionalText;

  /**
   * tvCode1 to tvCode6 each have their own id and are checked in numeric order, so the first
   * absent one is the one reported.
   */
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
   * Private, so the only way to get an instance is through bind after all seventeen id lookups
   * succeed; the constructor only stores the views.
   */
  private FragmentSmsConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull LinearLayoutCompat btnSignin,
      @NonNull LinearLayoutCompat controlLayout, @NonNull MaskEditText etControlText,
      @NonNull ConstraintLayout father, @NonNull RecyclerView numpad,
      @NonNull TextViewRegular resendCode, @NonNull ConstraintLayout signinForm,
      @NonNull TextViewRegular timer, @NonNull TextViewRegular tvAdditionalText,
      @NonNull TextViewMedium tvCode1, @NonNull TextViewMedium tvCode2,
      @NonNull TextViewMedium tvCode3, @NonNull TextViewMedium tvCode4,
      @NonNull TextViewMedium tvCode5, @NonNull TextViewMedium tvCode6,
      @NonNull TextViewRegular tvMessage, @NonNull TextViewBold tvSignin) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnSignin = btnSignin;
    this.controlLayout = controlLayout;
    this.etControlText = etControlText;
    this.father = father;
    this.numpad = numpad;
    this.resendCode = resendCode;
    this.signinForm = signinForm;
    this.timer = timer;
    this.tvAdditionalText = tvAdditionalText;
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
   * No parent is given, so the root has no container layout params until the caller attaches
   * getRoot somewhere.
   */
  @NonNull
  public static FragmentSmsConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root, not parent; when
    // attachToParent is true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_sms_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if backButton through timer are found but tv_additional_text is not, id is
   * R.id.tv_additional_text at the break, that name is reported, and tvCode1 onward are never
   * looked up.
   */
  @NonNull
  public static FragmentSmsConfirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_signin;
      LinearLayoutCompat btnSignin = ViewBindings.findChildViewById(rootView, id);
      if (btnSignin == null) {
        break missingId;
      }

      id = R.id.control_layout;
      LinearLayoutCompat controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.et_control_text;
      MaskEditText etControlText = ViewBindings.findChildViewById(rootView, id);
      if (etControlText == null) {
        break missingId;
      }

      // The root is cast here, after four lookups; a root that is not a ConstraintLayout throws
      // ClassCastException at this point rather than the missing-view error, and no id is set
      // because nothing is searched for.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.numpad;
      // The type of each result is taken from its variable, so a view with the right id but
      // another class throws ClassCastException on assignment.
      RecyclerView numpad = ViewBindings.findChildViewById(rootView, id);
      if (numpad == null) {
        break missingId;
      }

      id = R.id.resend_code;
      TextViewRegular resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.signin_form;
      ConstraintLayout signinForm = ViewBindings.findChildViewById(rootView, id);
      if (signinForm == null) {
        break missingId;
      }

      id = R.id.timer;
      TextViewRegular timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tv_additional_text;
      TextViewRegular tvAdditionalText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalText == null) {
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

      // The root is passed both as rootView and as father, the same object twice; this cast cannot
      // fail since the one above already succeeded.
      return new FragmentSmsConfirmationBinding((ConstraintLayout) rootView, backButton, btnSignin,
          controlLayout, etControlText, father, numpad, resendCode, signinForm, timer,
          tvAdditionalText, tvCode1, tvCode2, tvCode3, tvCode4, tvCode5, tvCode6, tvMessage,
          tvSignin);
    }
    // Reached only by a break, so id is the first failed lookup; getResourceName converts it to a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
