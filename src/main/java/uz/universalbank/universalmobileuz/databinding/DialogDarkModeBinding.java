/*
 * Binds the dialog_dark_mode layout: a TextViewBold, two TextViewMedium views and a
 * LottieAnimationView under a ConstraintLayout root. inflate builds the tree and passes its root
 * to bind, which resolves each child by id and fails on the first one not found; the private
 * constructor then keeps all references in final fields.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewBold;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;

public final class DialogDarkModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBold darkModeText;

  /**
   * The root view itself, cast rather than looked up; rootView and father are one object.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final TextViewMedium remindLater;

  @NonNull
  public final LottieAnimationView transferSuccessLottie;

  @NonNull
  public final TextViewMedium turnOnDarkMode;

  private DialogDarkModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBold darkModeText, @NonNull ConstraintLayout father,
      @NonNull TextViewMedium remindLater, @NonNull LottieAnimationView transferSuccessLottie,
      @NonNull TextViewMedium turnOnDarkMode) {
    this.rootView = rootView;
    this.darkModeText = darkModeText;
    this.father = father;
    this.remindLater = remindLater;
    this.transferSuccessLottie = transferSuccessLottie;
    this.turnOnDarkMode = turnOnDarkMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDarkModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only for layout params and attaches by hand, so the returned binding always
   * wraps the layout root; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static DialogDarkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dark_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The four ids are tried in the order below; the first one whose lookup returns null is the one
   * named in the thrown message.
   */
  @NonNull
  public static DialogDarkModeBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.dark_mode_text;
      TextViewBold darkModeText = ViewBindings.findChildViewById(rootView, id);
      if (darkModeText == null) {
        break missingId;
      }

      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.remind_later;
      TextViewMedium remindLater = ViewBindings.findChildViewById(rootView, id);
      if (remindLater == null) {
        break missingId;
      }

      id = R.id.transfer_success_lottie;
      // The lookup's result is cast to LottieAnimationView, so a view with this id but of another
      // class throws ClassCastException rather than breaking out.
      LottieAnimationView transferSuccessLottie = ViewBindings.findChildViewById(rootView, id);
      if (transferSuccessLottie == null) {
        break missingId;
      }

      id = R.id.turn_on_dark_mode;
      TextViewMedium turnOnDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (turnOnDarkMode == null) {
        break missingId;
      }

      return new DialogDarkModeBinding((ConstraintLayout) rootView, darkModeText, father,
          remindLater, transferSuccessLottie, turnOnDarkMode);
    }
    // getResourceName turns the int id into its package:id/entry form; if remind_later is absent,
    // the message names remind_later and turn_on_dark_mode is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
