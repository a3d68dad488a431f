/*
 * Binds the activity_splash layout: a ConstraintLayout root plus four child views (a progress bar,
 * two custom text views and an image view). The one-argument inflate delegates to the
 * three-argument form, which inflates without attaching, optionally adds the root to parent, and
 * passes it to bind. Bind looks each child id up in a fixed order and either returns a binding
 * holding all of them or throws. So every public field is non-null once a binding exists.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar anim;

  @NonNull
  public final TextViewMedium appName;

  @NonNull
  public final TextViewRegular btnRefreshSplash;

  @NonNull
  public final AppCompatImageView logo;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar anim,
      @NonNull TextViewMedium appName, @NonNull TextViewRegular btnRefreshSplash,
      @NonNull AppCompatImageView logo) {
    this.rootView = rootView;
    this.anim = anim;
    this.appName = appName;
    this.btnRefreshSplash = btnRefreshSplash;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException; the one-argument inflate passes false and never reaches this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the first missing
    // view; for example, if anim is found and appName is absent, id is R.id.appName when the block
    // exits.
    missingId: {
      id = R.id.anim;
      ProgressBar anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.appName;
      TextViewMedium appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.btnRefreshSplash;
      TextViewRegular btnRefreshSplash = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshSplash == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, anim, appName,
          btnRefreshSplash, logo);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
