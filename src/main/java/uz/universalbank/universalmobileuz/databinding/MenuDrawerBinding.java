/*
 * Holds typed references to the views of the menu_drawer layout: a ConstraintLayout root with app
 * name and version labels, a logo, two guidelines and several LinearLayoutCompat rows. Callers
 * either inflate the layout through one of the inflate overloads or pass an already inflated root
 * to bind, and both paths end in bind. bind looks up every child by ID in a fixed order and fails
 * fast if any is absent. All references are final and set once at construction, so the object only
 * mirrors the view tree and never changes afterwards.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

/**
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * is non-null whenever an instance exists.
 */
public final class MenuDrawerBinding implements ViewBinding {
  /**
   * The outermost view of the layout is kept private and reached through getRoot, as the
   * ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewRegular appName;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final LinearLayoutCompat branches;

  @NonNull
  public final LinearLayoutCompat exitFromApp;

  /**
   * Guidelines are bound like any other child with an ID, so removing either guideline from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline header;

  @NonNull
  public final Guideline header2;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final LinearLayoutCompat news;

  @NonNull
  public final LinearLayoutCompat rates;

  @NonNull
  public final LinearLayoutCompat settings;

  @NonNull
  public final LinearLayoutCompat suggestion;

  @NonNull
  public final TextViewRegular versionText;

  private MenuDrawerBinding(@NonNull ConstraintLayout rootView, @NonNull TextViewRegular appName,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull LinearLayoutCompat branches,
      @NonNull LinearLayoutCompat exitFromApp, @NonNull Guideline header,
      @NonNull Guideline header2, @NonNull AppCompatImageView logo, @NonNull LinearLayoutCompat news,
      @NonNull LinearLayoutCompat rates, @NonNull LinearLayoutCompat settings,
      @NonNull LinearLayoutCompat suggestion, @NonNull TextViewRegular versionText) {
    this.rootView = rootView;
    this.appName = appName;
    this.bottomLayout = bottomLayout;
    this.branches = branches;
    this.exitFromApp = exitFromApp;
    this.header = header;
    this.header2 = header2;
    this.logo = logo;
    this.news = news;
    this.rates = rates;
    this.settings = settings;
    this.suggestion = suggestion;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument form when the target ViewGroup is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent's type while this method decides whether to attach; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.menu_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDrawerBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID of the
    // lookup that failed, which the error below reports.
    int id;
    // Lookups run in a fixed order; the first null result breaks out of this block and skips the
    // constructor, so a partly bound object is never built.
    missingId: {
      id = R.id.appName;
      TextViewRegular appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.branches;
      LinearLayoutCompat branches = ViewBindings.findChildViewById(rootView, id);
      if (branches == null) {
        break missingId;
      }

      id = R.id.exitFromApp;
      LinearLayoutCompat exitFromApp = ViewBindings.findChildViewById(rootView, id);
      if (exitFromApp == null) {
        break missingId;
      }

      id = R.id.header;
      Guideline header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header2;
      Guideline header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.news;
      LinearLayoutCompat news = ViewBindings.findChildViewById(rootView, id);
      if (news == null) {
        break missingId;
      }

      id = R.id.rates;
      LinearLayoutCompat rates = ViewBindings.findChildViewById(rootView, id);
      if (rates == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayoutCompat settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.suggestion;
      LinearLayoutCompat suggestion = ViewBindings.findChildViewById(rootView, id);
      if (suggestion == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextViewRegular versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast needs the layout's root to be a
      // ConstraintLayout, or a ClassCastException is thrown here.
      return new MenuDrawerBinding((ConstraintLayout) rootView, appName, bottomLayout, branches,
          exitFromApp, header, header2, logo, news, rates, settings, suggestion, versionText);
    }
    // Turns the numeric ID into its resource name, in the package:id/entry form, so the exception
    // names the missing view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
