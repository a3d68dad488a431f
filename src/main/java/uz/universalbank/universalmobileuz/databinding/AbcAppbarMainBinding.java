/*
 * View binding for abc_appbar_main: the root itself is the AppBarLayout, so bind only checks and
 * casts it, and no children are looked up.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import uz.universalbank.universalmobileuz.R;

/**
 * Binds abc_appbar_main, the app bar that fragment_bank_account_history and fragment_limits
 * include; its users touch only the root.
 */
public final class AbcAppbarMainBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  private AbcAppbarMainBinding(@NonNull AppBarLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcAppbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcAppbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so parent only supplies layout params; with attachToParent set,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.abc_appbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcAppbarMainBinding bind(@NonNull View rootView) {
    // Guards callers that pass null despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type fails here with ClassCastException.
    return new AbcAppbarMainBinding((AppBarLayout) rootView);
  }
}
