/*
 * Binds the loan screen: an app bar with a toolbar, a ViewPager with a TabLayout header, and a
 * floating action button held as calculator. Either inflate overload inflates fragment_loan and
 * passes the root to bind; bind can also be called on a tree that is already inflated. bind
 * searches each id in order and builds the object only when all are found, otherwise it throws
 * naming the first missing id. The root is exposed twice, through getRoot and through father.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import uz.universalbank.universalmobileuz.R;

public final class FragmentLoanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton calculator;

  /**
   * Same object as rootView; bind casts the root rather than looking it up.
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
   * Stores references without checks, so it is private and used only by bind once all lookups
   * pass.
   */
  private FragmentLoanBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FloatingActionButton calculator, @NonNull ConstraintLayout father,
      @NonNull ViewPager pager, @NonNull TabLayout pagerHeader, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.calculator = calculator;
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
  public static FragmentLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so bind receives the layout root, then adds it to parent if
   * asked. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is appBar, calculator, the root cast, pager, pager_header, toolbar. For example,
   * with pager and toolbar both missing, the break fires at pager and only pager is named.
   */
  @NonNull
  public static FragmentLoanBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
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

      // A non-ConstraintLayout root throws ClassCastException here, but only after appBar and
      // calculator were found.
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

      // The toolbar id comes from the R class in the info.androidhive.barcode package; the lookup
      // is otherwise the same as the rest.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and father hold the same object.
      return new FragmentLoanBinding((ConstraintLayout) rootView, appBar, calculator, father2, pager,
          pagerHeader, toolbar);
    }
    // id is still the one whose search returned null, because each id is set immediately before
    // its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
