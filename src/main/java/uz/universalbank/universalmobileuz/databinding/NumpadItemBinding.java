/*
 * Wraps the numpad_item layout, whose root is a single TextViewRegular that serves as one numpad
 * key, so bind only checks and casts the root.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class NumpadItemBinding implements ViewBinding {
  @NonNull
  private final TextViewRegular rootView;

  /**
   * tvNumpad is the root itself, so setting its text changes the same view that getRoot returns.
   */
  @NonNull
  public final TextViewRegular tvNumpad;

  private NumpadItemBinding(@NonNull TextViewRegular rootView, @NonNull TextViewRegular tvNumpad) {
    this.rootView = rootView;
    this.tvNumpad = tvNumpad;
  }

  @Override
  @NonNull
  public TextViewRegular getRoot() {
    return rootView;
  }

  @NonNull
  public static NumpadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumpadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflated key its layout params; attaching happens separately and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.numpad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumpadItemBinding bind(@NonNull View rootView) {
    // A null root is rejected here by name, since there is no child lookup that could report a
    // missing ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not a TextViewRegular, this cast throws ClassCastException before
    // any binding exists.
    TextViewRegular tvNumpad = (TextViewRegular) rootView;

    return new NumpadItemBinding((TextViewRegular) rootView, tvNumpad);
  }
}
