/*
 * Gives typed references to the views of the fragment_humo_monitoring layout. inflate creates the
 * tree and bind looks up each required child by ID, stopping at the first one that is missing with
 * a NullPointerException that names it. The root must be a ConstraintLayout and is exposed both by
 * getRoot and as father.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FragmentHumoMonitoringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton calculator;

  @NonNull
  public final ConstraintLayout emptyView;

  /**
   * Filled by casting the root rather than by lookup, so it is always the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final Space helper;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout pagerHeader;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final TextViewRegular tvNoNews;

  private FragmentHumoMonitoringBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton calculator, @NonNull ConstraintLayout emptyView,
      @NonNull ConstraintLayout father, @NonNull Space helper, @NonNull AppCompatImageView img,
      @NonNull ViewPager pager, @NonNull TabLayout pagerHeader, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout progressLayout, @NonNull TextViewRegular tvNoNews) {
    this.rootView = rootView;
    this.calculator = calculator;
    this.emptyView = emptyView;
    this.father = father;
    this.helper = helper;
    this.img = img;
    this.pager = pager;
    this.pagerHeader = pagerHeader;
    this.progress = progress;
    this.progressLayout = progressLayout;
    this.tvNoNews = tvNoNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHumoMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The parent still supplies layout
   * parameters even when the view is not attached.
   */
  @NonNull
  public static FragmentHumoMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root that bind searches.
    View root = inflater.inflate(R.layout.fragment_humo_monitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHumoMonitoringBinding bind(@NonNull View rootView) {
    // Keeps the last attempted ID, so when a lookup fails the exception names the right view.
    int id;
    // Any break jumps to the error code after this block and skips the constructor.
    missingId: {
      id = R.id.calculator;
      FloatingActionButton calculator = ViewBindings.findChildViewById(rootView, id);
      if (calculator == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The search below covers only descendants and would never find the root, so the root is
      // cast instead. Any type other than ConstraintLayout throws ClassCastException.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.helper;
      Space helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.pager;
      // The view with this ID must be a ViewPager. A view of another type fails with a
      // ClassCastException on assignment, not a null.
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pager_header;
      TabLayout pagerHeader = ViewBindings.findChildViewById(rootView, id);
      if (pagerHeader == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_news;
      TextViewRegular tvNoNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNews == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, so no constructor argument is null.
      return new FragmentHumoMonitoringBinding((ConstraintLayout) rootView, calculator, emptyView,
          father, helper, img, pager, pagerHeader, progress, progressLayout, tvNoNews);
    }
    // Example: a layout missing R.id.tv_no_news leaves id at that value, and the message shows
    // that resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
