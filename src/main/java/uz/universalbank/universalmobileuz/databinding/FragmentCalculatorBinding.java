/*
 * Gives typed access to the views of the calculator screen layout: an app bar and toolbar, a tab
 * header over a ViewPager, a change button with its icon, and a keypad of ten digit keys, a dot
 * key and a clear key. inflate creates the view tree and hands it to bind. bind checks each
 * required child in a fixed order and passes them all to the private constructor. A layout that
 * lacks any of them is rejected with an exception naming the first absent id.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FragmentCalculatorBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. The public father field refers to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout btnChange;

  @NonNull
  public final TextViewRegular btnClear;

  /**
   * Not searched for in bind. It is the root itself cast to ConstraintLayout, so it cannot be
   * missing.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final AppCompatImageView icChange;

  /**
   * keypad is bound as a container, and every key inside it also has its own field. Lookups search
   * the whole tree under the root, so the keys are found regardless of their parent.
   */
  @NonNull
  public final ConstraintLayout keypad;

  /**
   * num0 to num9 are ten separate fields in digit order. Nothing here maps them to values or wires
   * click handling, so that is done by the caller.
   */
  @NonNull
  public final TextViewRegular num0;

  @NonNull
  public final TextViewRegular num1;

  @NonNull
  public final TextViewRegular num2;

  @NonNull
  public final TextViewRegular num3;

  @NonNull
  public final TextViewRegular num4;

  @NonNull
  public final TextViewRegular num5;

  @NonNull
  public final TextViewRegular num6;

  @NonNull
  public final TextViewRegular num7;

  @NonNull
  public final TextViewRegular num8;

  @NonNull
  public final TextViewRegular num9;

  @NonNull
  public final TextViewRegular numDot;

  /**
   * The pager and its TabLayout header are bound independently. Connecting the tabs to the pager's
   * pages happens outside this class.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout pagerHeader;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private FragmentCalculatorBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout btnChange, @NonNull TextViewRegular btnClear,
      @NonNull ConstraintLayout father, @NonNull AppCompatImageView icChange,
      @NonNull ConstraintLayout keypad, @NonNull TextViewRegular num0, @NonNull TextViewRegular num1,
      @NonNull TextViewRegular num2, @NonNull TextViewRegular num3, @NonNull TextViewRegular num4,
      @NonNull TextViewRegular num5, @NonNull TextViewRegular num6, @NonNull TextViewRegular num7,
      @NonNull TextViewRegular num8, @NonNull TextViewRegular num9, @NonNull TextViewRegular numDot,
      @NonNull ViewPager pager, @NonNull TabLayout pagerHeader, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnChange = btnChange;
    this.btnClear = btnClear;
    this.father = father;
    this.icChange = icChange;
    this.keypad = keypad;
    this.num0 = num0;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.num4 = num4;
    this.num5 = num5;
    this.num6 = num6;
    this.num7 = num7;
    this.num8 = num8;
    this.num9 = num9;
    this.numDot = numDot;
    this.pager = pager;
    this.pagerHeader = pagerHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent only supplies layout params, and
    // attaching happens separately.
    View root = inflater.inflate(R.layout.fragment_calculator, parent, false);
    // With attachToParent set, a null parent leads to a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first absent view in declaration order. If both num4 and pager were missing, only
   * num4 would be reported, because its lookup comes first.
   */
  @NonNull
  public static FragmentCalculatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Breaking out of this labelled block skips the constructor, and control lands on the error
    // path with id still holding the failed lookup.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_change;
      ConstraintLayout btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      TextViewRegular btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      // Placed between lookups, but it involves no search. A non-ConstraintLayout root causes a
      // ClassCastException here instead.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.ic_change;
      AppCompatImageView icChange = ViewBindings.findChildViewById(rootView, id);
      if (icChange == null) {
        break missingId;
      }

      id = R.id.keypad;
      ConstraintLayout keypad = ViewBindings.findChildViewById(rootView, id);
      if (keypad == null) {
        break missingId;
      }

      id = R.id.num0;
      TextViewRegular num0 = ViewBindings.findChildViewById(rootView, id);
      if (num0 == null) {
        break missingId;
      }

      id = R.id.num1;
      TextViewRegular num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num2;
      TextViewRegular num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.num3;
      TextViewRegular num3 = ViewBindings.findChildViewById(rootView, id);
      if (num3 == null) {
        break missingId;
      }

      id = R.id.num4;
      TextViewRegular num4 = ViewBindings.findChildViewById(rootView, id);
      if (num4 == null) {
        break missingId;
      }

      id = R.id.num5;
      TextViewRegular num5 = ViewBindings.findChildViewById(rootView, id);
      if (num5 == null) {
        break missingId;
      }

      id = R.id.num6;
      TextViewRegular num6 = ViewBindings.findChildViewById(rootView, id);
      if (num6 == null) {
        break missingId;
      }

      id = R.id.num7;
      TextViewRegular num7 = ViewBindings.findChildViewById(rootView, id);
      if (num7 == null) {
        break missingId;
      }

      id = R.id.num8;
      TextViewRegular num8 = ViewBindings.findChildViewById(rootView, id);
      if (num8 == null) {
        break missingId;
      }

      id = R.id.num9;
      TextViewRegular num9 = ViewBindings.findChildViewById(rootView, id);
      if (num9 == null) {
        break missingId;
      }

      id = R.id.num_dot;
      TextViewRegular numDot = ViewBindings.findChildViewById(rootView, id);
      if (numDot == null) {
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

      // The toolbar id is taken from the info.androidhive.barcode R class, not the app's own R, so
      // the lookup matches only a view carrying that id.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All twenty-one references are passed in constructor order, and rootView and father are the
      // same object.
      return new FragmentCalculatorBinding((ConstraintLayout) rootView, appBar, btnChange, btnClear,
          father, icChange, keypad, num0, num1, num2, num3, num4, num5, num6, num7, num8, num9,
          numDot, pager, pagerHeader, toolbar);
    }
    // Converts the remembered id to its resource name, such as one ending in id/num_dot, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
