/*
 * Binds the limits screen: a ViewPager of cards with a dots indicator, a RecyclerView of cards,
 * and an app bar that is an included layout wrapped in its own nested binding. inflate and bind
 * follow the usual path with one extra step. The included app bar's root is found by id and passed
 * to AbcAppbarMainBinding.bind, so the included layout is bound before the pager is searched.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import uz.universalbank.universalmobileuz.R;

public final class FragmentLimitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is a nested binding, not a view; reach the app bar's views through its fields and
   * its top view through its getRoot.
   */
  @NonNull
  public final AbcAppbarMainBinding appBar;

  @NonNull
  public final ViewPager cardsViewPager;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final RecyclerView recyclerViewCards;

  private FragmentLimitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AbcAppbarMainBinding appBar, @NonNull ViewPager cardsViewPager,
      @NonNull DotsIndicator indicator, @NonNull RecyclerView recyclerViewCards) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardsViewPager = cardsViewPager;
    this.indicator = indicator;
    this.recyclerViewCards = recyclerViewCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind sees the layout root. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_limits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is appBar, then the nested bind, then cardsViewPager, indicator and
   * recyclerViewCards. The first id whose search returns null is the one named in the error.
   */
  @NonNull
  public static FragmentLimitsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.appBar;
      // The app bar root is found as a plain View; its concrete type is left to the nested bind
      // rather than cast here.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // This step runs before cardsViewPager is searched, so any failure inside the included
      // layout happens before the remaining lookups.
      AbcAppbarMainBinding binding_appBar = AbcAppbarMainBinding.bind(appBar);

      id = R.id.cardsViewPager;
      ViewPager cardsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (cardsViewPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.recyclerViewCards;
      RecyclerView recyclerViewCards = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCards == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast. binding_appBar, not the raw view, is
      // stored as the appBar field.
      return new FragmentLimitsBinding((ConstraintLayout) rootView, binding_appBar, cardsViewPager,
          indicator, recyclerViewCards);
    }
    // id holds the last id assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
