/*
 * Binds the monitoring screen layout to typed references, including a ViewPager with its TabLayout
 * header, a ProgressBar and a FloatingActionButton. inflate loads R.layout.fragment_monitoring and
 * passes the detached root to bind. bind resolves fourteen child views by id in a fixed order and
 * wraps them with the root in a private constructor. The root is exposed twice, through getRoot()
 * and the father field, both pointing to the same ConstraintLayout object. Any missing id stops
 * bind with a NullPointerException that names the first one not found.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

/**
 * Fields are final and set once by the private constructor, which is reached only through bind.
 */
public final class FragmentMonitoringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton calculator;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final Space helper;

  @NonNull
  public final AppCompatImageView humo;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final TextViewMedium monitoringType;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout pagerHeader;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewRegular tvNoNews;

  @NonNull
  public final CardView type;

  private FragmentMonitoringBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FloatingActionButton calculator,
      @NonNull ConstraintLayout emptyView, @NonNull ConstraintLayout father,
      @NonNull Space helper, @NonNull AppCompatImageView humo, @NonNull AppCompatImageView img,
      @NonNull TextViewMedium monitoringType, @NonNull ViewPager pager,
      @NonNull TabLayout pagerHeader, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout progressLayout, @NonNull Toolbar toolbar,
      @NonNull TextViewRegular tvNoNews, @NonNull CardView type) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.calculator = calculator;
    this.emptyView = emptyView;
    this.father = father;
    this.helper = helper;
    this.humo = humo;
    this.img = img;
    this.monitoringType = monitoringType;
    this.pager = pager;
    this.pagerHeader = pagerHeader;
    this.progress = progress;
    this.progressLayout = progressLayout;
    this.toolbar = toolbar;
    this.tvNoNews = tvNoNews;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root. Attaching, when
    // requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_monitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitoringBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups stop at the first failure, so views listed after it are not searched. Only one
    // missing id is ever reported, even when several are absent.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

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

      // father needs no lookup because it is the root itself, so id is not reassigned and this
      // step cannot break out. For a root of another type, the cast throws ClassCastException
      // before the remaining lookups run.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.helper;
      Space helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      id = R.id.humo;
      AppCompatImageView humo = ViewBindings.findChildViewById(rootView, id);
      if (humo == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.monitoring_type;
      TextViewMedium monitoringType = ViewBindings.findChildViewById(rootView, id);
      if (monitoringType == null) {
        break missingId;
      }

      id = R.id.pager;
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

      // The toolbar id constant is taken from the info.androidhive.barcode R class. The search
      // matches whichever descendant carries that integer id.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_news;
      TextViewRegular tvNoNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNews == null) {
        break missingId;
      }

      id = R.id.type;
      CardView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same object already stored as
      // father.
      return new FragmentMonitoringBinding((ConstraintLayout) rootView, appBar, calculator,
          emptyView, father, helper, humo, img, monitoringType, pager, pagerHeader, progress,
          progressLayout, toolbar, tvNoNews, type);
    }
    // Example: with every view present except tv_no_news, control reaches here with id equal to
    // R.id.tv_no_news, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
