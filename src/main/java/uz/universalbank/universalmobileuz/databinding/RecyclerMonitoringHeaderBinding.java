/*
 * Binds a monitoring-list header layout whose ConstraintLayout root is also exposed as
 * fatherStickyHeader, alongside two text views for a header date and a sum. The inflate overloads
 * create the view and delegate to bind. bind resolves textHeaderDate, then tv_sum, and either
 * builds the holder or throws an exception naming the first absent id.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class RecyclerMonitoringHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fatherStickyHeader;

  @NonNull
  public final TextViewRegular textHeaderDate;

  @NonNull
  public final TextViewRegular tvSum;

  private RecyclerMonitoringHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fatherStickyHeader, @NonNull TextViewRegular textHeaderDate,
      @NonNull TextViewRegular tvSum) {
    this.rootView = rootView;
    this.fatherStickyHeader = fatherStickyHeader;
    this.textHeaderDate = textHeaderDate;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerMonitoringHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerMonitoringHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added by addView, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.recycler_monitoring_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerMonitoringHeaderBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // even if both children exist.
    ConstraintLayout fatherStickyHeader = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The id is stored before each lookup so that a break leaves it pointing at the view that
      // was not found; a missing textHeaderDate ends the search before tv_sum is tried.
      id = R.id.textHeaderDate;
      TextViewRegular textHeaderDate = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderDate == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextViewRegular tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      return new RecyclerMonitoringHeaderBinding((ConstraintLayout) rootView, fatherStickyHeader,
          textHeaderDate, tvSum);
    }
    // Converts the id to its resource name so the exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
