/*
 * Wraps the numpad_backspace_item layout, whose root is itself the single AppCompatImageView used
 * as the key, so binding needs no child lookups.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import uz.universalbank.universalmobileuz.R;

public final class NumpadBackspaceItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * tvNumpad and rootView point to the same view; the field gives callers public access to the
   * image that getRoot also returns.
   */
  @NonNull
  public final AppCompatImageView tvNumpad;

  private NumpadBackspaceItemBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView tvNumpad) {
    this.rootView = rootView;
    this.tvNumpad = tvNumpad;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NumpadBackspaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumpadBackspaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.numpad_backspace_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumpadBackspaceItemBinding bind(@NonNull View rootView) {
    // The explicit check fails at once with the name rootView, because there are no child IDs
    // whose lookup could report the problem.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an AppCompatImageView.
    AppCompatImageView tvNumpad = (AppCompatImageView) rootView;

    return new NumpadBackspaceItemBinding((AppCompatImageView) rootView, tvNumpad);
  }
}
