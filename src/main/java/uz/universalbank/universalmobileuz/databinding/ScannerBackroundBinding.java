/*
 * Binds the scanner_backround layout, which has no bound child views, so the holder keeps only its
 * LinearLayoutCompat root. The constructor is private, so the inflate overloads and bind are the
 * only ways to build one.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import uz.universalbank.universalmobileuz.R;

public final class ScannerBackroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ScannerBackroundBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerBackroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerBackroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only shapes the layout params; addView below does the attaching and
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.scanner_backround, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerBackroundBinding bind(@NonNull View rootView) {
    // Explicit null check, since with no child lookups nothing else reads rootView, and casting
    // null would succeed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a LinearLayoutCompat.
    return new ScannerBackroundBinding((LinearLayoutCompat) rootView);
  }
}
