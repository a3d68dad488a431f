/*
 * Holds direct references to the child views of the rates layout: app bar, a floating calculator
 * button, a list, two published-text views and the toolbar, plus the root again as father. inflate
 * loads the layout and passes its root to bind, which looks up the children by ID in order and
 * either builds the binding or throws NullPointerException naming the first absent view. The
 * instance keeps only these references.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FragmentRatesBinding implements ViewBinding {
  /**
   * Same object as father; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton calculator;

  /**
   * Not found by ID: bind sets it to the root cast to ConstraintLayout, so it and getRoot() are
   * one object.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextViewMedium published;

  @NonNull
  public final TextViewRegular publishedMsg;

  @NonNull
  public final Toolbar toolbar;

  /**
   * rootView and father receive the same reference from bind.
   */
  private FragmentRatesBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FloatingActionButton calculator, @NonNull ConstraintLayout father,
      @NonNull RecyclerView list, @NonNull TextViewMedium published,
      @NonNull TextViewRegular publishedMsg, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.calculator = calculator;
    this.father = father;
    this.list = list;
    this.published = published;
    this.publishedMsg = publishedMsg;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root for bind; attaching happens
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatesBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id left at the ID just tried, so the throw reports that
    // view; appBar and calculator are checked before list, published, published_msg and toolbar.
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

      // A cast rather than a lookup, so id still holds R.id.calculator here; a root of another
      // type throws ClassCastException, not the missing-view error.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.published;
      TextViewMedium published = ViewBindings.findChildViewById(rootView, id);
      if (published == null) {
        break missingId;
      }

      id = R.id.published_msg;
      TextViewRegular publishedMsg = ViewBindings.findChildViewById(rootView, id);
      if (publishedMsg == null) {
        break missingId;
      }

      // The toolbar ID is read from the info.androidhive.barcode R class; the toolbar in this
      // layout must use that value to be found.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The same root reference is passed twice, once as rootView and once as father.
      return new FragmentRatesBinding((ConstraintLayout) rootView, appBar, calculator, father, list,
          published, publishedMsg, toolbar);
    }
    // The name comes back in package:type/entry form, e.g. ending in :id/published_msg when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
