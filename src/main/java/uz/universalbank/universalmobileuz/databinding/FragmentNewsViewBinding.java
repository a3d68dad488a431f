/*
 * Inflates the single news item layout and keeps typed references to its title, description,
 * publication line, calendar icon, divider, scroll view, four LinearLayoutCompat rows, app bar and
 * toolbar. The one-argument inflate calls the three-argument one, which inflates the layout
 * without attaching it, adds it to the parent on request, and passes it to bind. bind runs twelve
 * lookups by id in a fixed order and exposes the root as father. The first lookup that returns
 * null stops the search, and the binding is built only when all twelve succeed.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FragmentNewsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextViewRegular desc;

  /**
   * Typed as plain View, so any view class in the layout with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat facebook;

  /**
   * Not found by id but taken from the root itself in bind.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final AppCompatImageView icCalendar;

  @NonNull
  public final LinearLayoutCompat instagram;

  @NonNull
  public final TextViewRegular published;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final LinearLayoutCompat telegram;

  @NonNull
  public final TextViewMedium title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayoutCompat website;

  private FragmentNewsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextViewRegular desc, @NonNull View divider,
      @NonNull LinearLayoutCompat facebook, @NonNull ConstraintLayout father,
      @NonNull AppCompatImageView icCalendar, @NonNull LinearLayoutCompat instagram,
      @NonNull TextViewRegular published, @NonNull ScrollView scrollview,
      @NonNull LinearLayoutCompat telegram, @NonNull TextViewMedium title,
      @NonNull Toolbar toolbar, @NonNull LinearLayoutCompat website) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.desc = desc;
    this.divider = divider;
    this.facebook = facebook;
    this.father = father;
    this.icCalendar = icCalendar;
    this.instagram = instagram;
    this.published = published;
    this.scrollview = scrollview;
    this.telegram = telegram;
    this.title = title;
    this.toolbar = toolbar;
    this.website = website;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false leaves the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the layout root rather than the parent; attaching
    // happens in the next step instead.
    View root = inflater.inflate(R.layout.fragment_news_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      // The order of these lookups decides which id is reported: if both desc and title are
      // missing, the error names desc because it is checked first.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.desc;
      TextViewRegular desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.facebook;
      LinearLayoutCompat facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the missing-view error, when the root is not a
      // ConstraintLayout, and it runs before the remaining lookups.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.ic_calendar;
      AppCompatImageView icCalendar = ViewBindings.findChildViewById(rootView, id);
      if (icCalendar == null) {
        break missingId;
      }

      id = R.id.instagram;
      LinearLayoutCompat instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.published;
      TextViewRegular published = ViewBindings.findChildViewById(rootView, id);
      if (published == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.telegram;
      LinearLayoutCompat telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewMedium title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This id is taken from a different R class than the other lookups.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.website;
      LinearLayoutCompat website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order; several share a type (four
      // LinearLayoutCompat, two TextViewRegular), so a swap would still compile.
      return new FragmentNewsViewBinding((ConstraintLayout) rootView, appBar, desc, divider,
          facebook, father, icCalendar, instagram, published, scrollview, telegram, title, toolbar,
          website);
    }
    // id still holds the value assigned just before the failed lookup, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
