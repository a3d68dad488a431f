/*
 * Wraps an inflated recent-payments row so callers reach its root and four child views through
 * typed final fields instead of repeated id lookups. Either inflate overload turns the layout
 * resource into a view and hands it to bind. bind casts the root, resolves each required child by
 * id in a fixed order, and builds the holder only when every one is found. The root is exposed
 * twice, through getRoot and through fatherRecentItem, and both refer to the same
 * ConstraintLayout.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class RecentPaymentsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fatherRecentItem;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextViewMedium name;

  @NonNull
  public final TextViewMedium tvAmount;

  @NonNull
  public final TextViewRegular tvDate;

  private RecentPaymentsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fatherRecentItem, @NonNull AppCompatImageView icon,
      @NonNull TextViewMedium name, @NonNull TextViewMedium tvAmount,
      @NonNull TextViewRegular tvDate) {
    this.rootView = rootView;
    this.fatherRecentItem = fatherRecentItem;
    this.icon = icon;
    this.name = name;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentPaymentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place getRoot into a
    // hierarchy itself, and layout params from the root's XML are not generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentPaymentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching is done by addView below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recent_payments_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentPaymentsItemBinding bind(@NonNull View rootView) {
    // The root itself backs fatherRecentItem; the cast throws ClassCastException if the layout's
    // root is not a ConstraintLayout.
    ConstraintLayout fatherRecentItem = (ConstraintLayout) rootView;

    int id;
    // Each lookup writes its id into id before checking, so a break carries the id of the first
    // missing view. For example, if icon is found but name is not, id holds R.id.name and
    // tv_amount and tv_date are never searched.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewMedium name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextViewMedium tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewRegular tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new RecentPaymentsItemBinding((ConstraintLayout) rootView, fatherRecentItem, icon,
          name, tvAmount, tvDate);
    }
    // Turns the numeric id into its resource name so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
