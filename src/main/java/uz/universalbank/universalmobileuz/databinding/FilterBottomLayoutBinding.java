/*
 * Binds the filter_bottom_layout resource to typed view references. inflate expands the layout and
 * passes the root to bind. bind looks up nine child views by id and hands them, with the root
 * CoordinatorLayout, to the private constructor. Every child is required: the first id with no
 * matching view stops the lookup and raises a NullPointerException naming that id. Callers then
 * reach the views through the public final fields and getRoot, none of which change after
 * construction.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FilterBottomLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. Its declared type means the layout's top
   * element must be a CoordinatorLayout for bind to succeed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final RelativeLayout bottomLinear;

  @NonNull
  public final TextViewMedium clearBtn;

  @NonNull
  public final LinearLayoutCompat endDate;

  @NonNull
  public final TextViewRegular endDateTxt;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayoutCompat startDate;

  @NonNull
  public final TextViewRegular startDateTxt;

  @NonNull
  public final TextViewMedium title;

  /**
   * Private, so bind is the only way to get an instance. That means every field was found and is
   * non-null.
   */
  private FilterBottomLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull RelativeLayout bottomLinear,
      @NonNull TextViewMedium clearBtn, @NonNull LinearLayoutCompat endDate,
      @NonNull TextViewRegular endDateTxt, @NonNull RecyclerView list,
      @NonNull LinearLayoutCompat startDate, @NonNull TextViewRegular startDateTxt,
      @NonNull TextViewMedium title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomLinear = bottomLinear;
    this.clearBtn = clearBtn;
    this.endDate = endDate;
    this.endDateTxt = endDateTxt;
    this.list = list;
    this.startDate = startDate;
    this.startDateTxt = startDateTxt;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Here parent
    // only supplies LayoutParams for the root, and attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.filter_bottom_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out of it and skips the return. Control reaches
    // the throw below only when a view is missing.
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id that failed.
      // findChildViewById searches only the children, never rootView itself.
      id = R.id.action_bar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bottom_linear;
      RelativeLayout bottomLinear = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      TextViewMedium clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.end_date;
      LinearLayoutCompat endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.end_date_txt;
      TextViewRegular endDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (endDateTxt == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.start_date;
      LinearLayoutCompat startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.start_date_txt;
      TextViewRegular startDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (startDateTxt == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewMedium title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a CoordinatorLayout. Any other root type fails here with
      // ClassCastException rather than the missing-id error.
      return new FilterBottomLayoutBinding((CoordinatorLayout) rootView, actionBar,
          bottomLinear, clearBtn, endDate, endDateTxt, list, startDate, startDateTxt, title);
    }
    // Only the first missing view is reported. If clear_btn and title were both absent, the search
    // stops at clear_btn and the message names it, in the package:id/name form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
