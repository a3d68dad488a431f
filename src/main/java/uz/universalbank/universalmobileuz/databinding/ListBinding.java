/*
 * Holds typed references for the list layout: a LinearLayoutCompat root containing a RecyclerView
 * and a bold title text. bind looks up list, then tv_rate_name, by id. It builds the binding only
 * if both exist and otherwise throws with the missing id's resource name. The inflate overloads
 * create the tree and delegate to bind.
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
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewBold;

public final class ListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Returned exactly as found; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextViewBold tvRateName;

  private ListBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView list,
      @NonNull TextViewBold tvRateName) {
    this.rootView = rootView;
    this.list = list;
    this.tvRateName = tvRateName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps root as the LinearLayoutCompat itself instead of parent, which is
    // what bind casts.
    View root = inflater.inflate(R.layout.list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is invoked on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run list first, then tv_rate_name, so when list is missing tv_rate_name is never
    // queried.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_rate_name;
      TextViewBold tvRateName = ViewBindings.findChildViewById(rootView, id);
      if (tvRateName == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat throws ClassCastException when the inflated root has
      // another type.
      return new ListBinding((LinearLayoutCompat) rootView, list, tvRateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
