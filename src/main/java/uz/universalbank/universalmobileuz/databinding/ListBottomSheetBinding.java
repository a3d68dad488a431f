/*
 * Exposes the list_bottom_sheet layout as typed fields: the LinearLayoutCompat root, a
 * RecyclerView and a nested LinearLayoutCompat. bind resolves list before ly and throws naming the
 * first absent id. Both inflate overloads just create the tree and call bind.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;

public final class ListBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Found by id below the root, so it is a different view from the LinearLayoutCompat getRoot
   * returns, although both have the same type.
   */
  @NonNull
  public final LinearLayoutCompat ly;

  private ListBottomSheetBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView list,
      @NonNull LinearLayoutCompat ly) {
    this.rootView = rootView;
    this.list = list;
    this.ly = ly;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_bottom_sheet, parent, false);
    // parent must be non-null here, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A missing view breaks out with id still set to the failed lookup. When both are found, the
    // return inside the block means the error path never runs.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ly;
      LinearLayoutCompat ly = ViewBindings.findChildViewById(rootView, id);
      if (ly == null) {
        break missingId;
      }

      return new ListBottomSheetBinding((LinearLayoutCompat) rootView, list, ly);
    }
    // Converts the saved id to its resource name for the message. When only ly is missing, the
    // name ends in id/ly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
