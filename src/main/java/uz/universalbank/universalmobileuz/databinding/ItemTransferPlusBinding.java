/*
 * Binds the item_transfer_plus layout, whose only exposed view is its FrameLayout root. bind does
 * no id lookups, so it checks its argument for null itself and then uses the root for both fields.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.universalbank.universalmobileuz.R;

public final class ItemTransferPlusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root; no child lookup is made for it.
   */
  @NonNull
  public final FrameLayout imageButton;

  private ItemTransferPlusBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout imageButton) {
    this.rootView = rootView;
    this.imageButton = imageButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransferPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransferPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_transfer_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransferPlusBinding bind(@NonNull View rootView) {
    // Without child lookups, and because casting null does not throw, nothing else would catch a
    // null argument before construction. This check turns a null argument into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the inflated root is not a FrameLayout.
    FrameLayout imageButton = (FrameLayout) rootView;

    return new ItemTransferPlusBinding((FrameLayout) rootView, imageButton);
  }
}
