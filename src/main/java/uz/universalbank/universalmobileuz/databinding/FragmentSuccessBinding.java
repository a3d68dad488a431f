/*
 * Gives typed, non-null references to the views of the fragment_success layout, including a
 * LottieAnimationView and amount and success text views. Both inflate overloads pass the inflated
 * root to bind, which finds each child by id in order and throws naming the first one absent. The
 * root is kept as rootView and also as the public field father.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FragmentSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextViewRegular btnGotoMain;

  @NonNull
  public final TextViewMedium btnMore;

  /**
   * Same object as getRoot returns: bind stores the cast root here instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final LottieAnimationView transferSuccessLottie;

  @NonNull
  public final TextViewMedium tvAmount;

  @NonNull
  public final TextViewMedium tvSuccess;

  /**
   * Private, so an instance exists only after bind found all six looked-up views.
   */
  private FragmentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull TextViewRegular btnGotoMain,
      @NonNull TextViewMedium btnMore, @NonNull ConstraintLayout father,
      @NonNull LottieAnimationView transferSuccessLottie, @NonNull TextViewMedium tvAmount,
      @NonNull TextViewMedium tvSuccess) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGotoMain = btnGotoMain;
    this.btnMore = btnMore;
    this.father = father;
    this.transferSuccessLottie = transferSuccessLottie;
    this.tvAmount = tvAmount;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned, not parent; if attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if btn_close and btn_goto_main are found but btn_more is not, id is R.id.btn_more at
   * the break and that resource name is reported.
   */
  @NonNull
  public static FragmentSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_goto_main;
      TextViewRegular btnGotoMain = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoMain == null) {
        break missingId;
      }

      id = R.id.btn_more;
      TextViewMedium btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      // Cast after three lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.transferSuccessLottie;
      // The result type comes from the variable, so a view with this id that is not a
      // LottieAnimationView throws ClassCastException on assignment.
      LottieAnimationView transferSuccessLottie = ViewBindings.findChildViewById(rootView, id);
      if (transferSuccessLottie == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextViewMedium tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextViewMedium tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      return new FragmentSuccessBinding((ConstraintLayout) rootView, btnClose, btnGotoMain, btnMore,
          father, transferSuccessLottie, tvAmount, tvSuccess);
    }
    // id holds the first failed lookup; getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
