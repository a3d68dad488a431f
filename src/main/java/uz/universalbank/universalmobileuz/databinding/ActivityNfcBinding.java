/*
 * View binding for activity_nfc: bind looks up the toolbar and the nfc_anim animation under the
 * ConstraintLayout root and returns a holder with both, or throws naming the first absent one. The
 * inflate overloads inflate the layout and route it through bind.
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
import com.airbnb.lottie.LottieAnimationView;

import uz.universalbank.universalmobileuz.R;

/**
 * Holds the views of R.layout.activity_nfc: its toolbar and the animation shown while waiting
 * for a card.
 */
public final class ActivityNfcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LottieAnimationView nfcAnim;

  private ActivityNfcBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull LottieAnimationView nfcAnim) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.nfcAnim = nfcAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a given parent only sets the root's LayoutParams type, and it must be
    // non-null if attachToParent is set.
    View root = inflater.inflate(R.layout.activity_nfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcBinding bind(@NonNull View rootView) {
    int id;
    // Label target for a failed lookup; breaking out skips the return and reaches the throw.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only checked once toolbar was found; if both are missing the message names toolbar.
      id = R.id.nfc_anim;
      LottieAnimationView nfcAnim = ViewBindings.findChildViewById(rootView, id);
      if (nfcAnim == null) {
        break missingId;
      }

      // The root is cast, not looked up; another root type throws ClassCastException.
      return new ActivityNfcBinding((ConstraintLayout) rootView, toolbar, nfcAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
