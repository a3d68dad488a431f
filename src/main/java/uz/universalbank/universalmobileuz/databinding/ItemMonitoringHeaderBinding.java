/*
 * Binds the item_monitoring_header layout: a ConstraintLayout root plus two text views found by
 * id. inflate builds the tree and passes it to bind. bind casts the root, checks both children and
 * then builds the immutable binding. Otherwise it throws, naming the missing child.
 * fatherStickyHeader and rootView are the same object.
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

public final class ItemMonitoringHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fatherStickyHeader;

  @NonNull
  public final TextViewRegular tvDate;

  @NonNull
  public final TextViewRegular tvSum;

  /**
   * Only bind calls this, after both text views are known to be non-null.
   */
  private ItemMonitoringHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fatherStickyHeader, @NonNull TextViewRegular tvDate,
      @NonNull TextViewRegular tvSum) {
    this.rootView = rootView;
    this.fatherStickyHeader = fatherStickyHeader;
    this.tvDate = tvDate;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitoringHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonitoringHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_monitoring_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitoringHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast rather than searched for, since the lookup helper only visits views below
      // it; a non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout fatherStickyHeader = (ConstraintLayout) rootView;

      id = R.id.tv_date;
      TextViewRegular tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only if tv_date was found; if tv_sum is missing, id now holds R.id.tv_sum, and
      // that is the name reported.
      id = R.id.tv_sum;
      TextViewRegular tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      return new ItemMonitoringHeaderBinding((ConstraintLayout) rootView, fatherStickyHeader, tvDate,
          tvSum);
    }
    // Reports the first missing child by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
