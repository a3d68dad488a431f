/*
 * Binds the shimmer_item_transfer layout, keeping just its LinearLayoutCompat root because the
 * holder declares no child fields. The inflate overloads inflate the resource detached, optionally
 * add it to a parent, and pass it to bind, which rejects null and casts the root; the private
 * constructor leaves these static methods as the only way to obtain an instance.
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

public final class ShimmerItemTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ShimmerItemTransferBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is unattached and carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView call below does, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_item_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemTransferBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly, since the cast alone would accept it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayoutCompat.
    return new ShimmerItemTransferBinding((LinearLayoutCompat) rootView);
  }
}
