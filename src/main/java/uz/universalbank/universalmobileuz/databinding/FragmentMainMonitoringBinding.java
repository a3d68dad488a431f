/*
 * Binds the monitoring screen: an app bar with a toolbar and a ViewPager with a TabLayout header,
 * and keeps the root as father. inflate inflates fragment_main_monitoring unattached and passes
 * the root to bind, adding it to the parent only when asked. bind searches the ids in a fixed
 * order and throws naming the first one absent, so the object is built only from a complete tree.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import uz.universalbank.universalmobileuz.R;

public final class FragmentMainMonitoringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Same object as rootView, filled by a cast in bind rather than by id.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout pagerHeader;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores references without checks, so it is private and reached only after bind finds all four
   * looked-up views.
   */
  private FragmentMainMonitoringBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout father, @NonNull ViewPager pager,
      @NonNull TabLayout pagerHeader, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.father = father;
    this.pager = pager;
    this.pagerHeader = pagerHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent for addView; with false, a parent only supplies
   * layout params.
   */
  @NonNull
  public static FragmentMainMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_monitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is appBar, the root cast, pager, pager_header, toolbar. A missing appBar is reported
   * before a wrong root type can throw ClassCastException.
   */
  @NonNull
  public static FragmentMainMonitoringBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, so the root is taken by cast instead.
      ConstraintLayout father2 = (ConstraintLayout) rootView;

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

      // The toolbar id is read from the R class in the info.androidhive.barcode package, not this
      // app's R.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentMainMonitoringBinding((ConstraintLayout) rootView, appBar, father2, pager,
          pagerHeader, toolbar);
    }
    // getResourceName gives the package:type/name form of the failing id for the message and
    // throws if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
