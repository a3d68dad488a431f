/*
 * Wraps the shimmer_item_home_deposit layout, whose only bound view is its CardView root, so bind
 * performs no child lookups. inflate produces the view, adds it to a parent if asked, and bind
 * checks it for null and casts it.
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

public final class ShimmerItemHomeDepositBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ShimmerItemHomeDepositBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemHomeDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemHomeDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the following addView does so and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_item_home_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemHomeDepositBinding bind(@NonNull View rootView) {
    // Rejects null up front; casting null would otherwise succeed and store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a CardView.
    return new ShimmerItemHomeDepositBinding((CardView) rootView);
  }
}
