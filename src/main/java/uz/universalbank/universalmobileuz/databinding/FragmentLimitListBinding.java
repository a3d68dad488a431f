/*
 * Binds the limit list screen's app bar, toolbar, RecyclerView and an empty-state text to typed
 * fields. It uses the same inflate-then-bind path and fail-on-first-missing-id rule as the other
 * bindings here.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;

/**
 * The root has no field of its own besides rootView, so getRoot is the only way to reach it.
 */
public final class FragmentLimitListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView limitList;

  @NonNull
  public final TextViewMedium noLimits;

  @NonNull
  public final Toolbar toolbar;

  private FragmentLimitListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView limitList,
      @NonNull TextViewMedium noLimits, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.limitList = limitList;
    this.noLimits = noLimits;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root, not the parent. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_limit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order appBar, limitList, no_limits, toolbar. If both limitList and toolbar
   * are absent, only limitList is named in the error, because the search stops at the first
   * failure.
   */
  @NonNull
  public static FragmentLimitListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.limitList;
      RecyclerView limitList = ViewBindings.findChildViewById(rootView, id);
      if (limitList == null) {
        break missingId;
      }

      id = R.id.no_limits;
      TextViewMedium noLimits = ViewBindings.findChildViewById(rootView, id);
      if (noLimits == null) {
        break missingId;
      }

      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four lookups pass, and throws
      // ClassCastException if the layout root is of another type.
      return new FragmentLimitListBinding((ConstraintLayout) rootView, appBar, limitList, noLimits,
          toolbar);
    }
    // id still holds the id of the failed lookup, since each id is assigned just before its
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
