/*
 * Wraps the shimmer_item_saved_payment layout and exposes only its CardView root, because the
 * holder declares no child fields. Either inflate overload produces the view and hands it to bind,
 * which null-checks and casts it; the private constructor leaves these static methods as the only
 * entry points.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import uz.universalbank.universalmobileuz.R;

public final class ShimmerItemSavedPaymentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ShimmerItemSavedPaymentBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemSavedPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached; the caller is responsible for adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemSavedPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; addView below handles it, so parent cannot be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_item_saved_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemSavedPaymentBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than CardView throws ClassCastException.
    return new ShimmerItemSavedPaymentBinding((CardView) rootView);
  }
}
