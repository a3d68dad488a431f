/*
 * Gives typed access to the views of the dialog_branch_info layout, so callers need no id lookups
 * of their own. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each required child by id, stops at the first one not found, and otherwise passes every
 * reference to the private constructor. The binding keeps these references in final fields,
 * exposes the root through getRoot, and does no work after construction.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class DialogBranchInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewRegular address;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton bestRoute;

  @NonNull
  public final TextViewRegular email;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and rootView are one
   * object.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final LinearLayoutCompat l1;

  @NonNull
  public final LinearLayoutCompat l2;

  @NonNull
  public final LinearLayoutCompat l3;

  @NonNull
  public final LinearLayoutCompat l4;

  @NonNull
  public final LinearLayoutCompat l6;

  @NonNull
  public final LinearLayoutCompat l7;

  @NonNull
  public final LinearLayoutCompat l8;

  @NonNull
  public final TextViewRegular modeWork;

  @NonNull
  public final TextViewRegular phone;

  @NonNull
  public final TextViewRegular security;

  @NonNull
  public final TextViewRegular state;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewRegular workDays;

  /**
   * Called only from bind, after every lookup has succeeded, so each final field is set once and
   * holds a non-null view.
   */
  private DialogBranchInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewRegular address, @NonNull AppBarLayout appBar,
      @NonNull FloatingActionButton bestRoute, @NonNull TextViewRegular email,
      @NonNull ConstraintLayout father, @NonNull LinearLayoutCompat l1,
      @NonNull LinearLayoutCompat l2, @NonNull LinearLayoutCompat l3, @NonNull LinearLayoutCompat l4,
      @NonNull LinearLayoutCompat l6, @NonNull LinearLayoutCompat l7,
      @NonNull LinearLayoutCompat l8, @NonNull TextViewRegular modeWork,
      @NonNull TextViewRegular phone, @NonNull TextViewRegular security,
      @NonNull TextViewRegular state, @NonNull Toolbar toolbar, @NonNull TextViewRegular workDays) {
    this.rootView = rootView;
    this.address = address;
    this.appBar = appBar;
    this.bestRoute = bestRoute;
    this.email = email;
    this.father = father;
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
    this.l4 = l4;
    this.l6 = l6;
    this.l7 = l7;
    this.l8 = l8;
    this.modeWork = modeWork;
    this.phone = phone;
    this.security = security;
    this.state = state;
    this.toolbar = toolbar;
    this.workDays = workDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must place getRoot() itself.
   */
  @NonNull
  public static DialogBranchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so LayoutInflater returns the layout's own root rather than
   * parent, while parent still supplies layout params; attaching is then done by hand. parent must
   * be non-null when attachToParent is true, as addView is called on it.
   */
  @NonNull
  public static DialogBranchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_branch_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks every required child in a fixed order and returns a binding only when all are found;
   * rootView must be the layout's ConstraintLayout root, since it is cast to that class.
   */
  @NonNull
  public static DialogBranchInfoBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id is reported below.
    int id;
    missingId: {
      // findChildViewById looks below rootView, not at rootView itself, and its result is cast to
      // the declared type, so a view with this id but another class throws ClassCastException
      // instead of breaking out.
      id = R.id.address;
      TextViewRegular address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.best_route;
      FloatingActionButton bestRoute = ViewBindings.findChildViewById(rootView, id);
      if (bestRoute == null) {
        break missingId;
      }

      id = R.id.email;
      TextViewRegular email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another class throws ClassCastException here,
      // after address, appBar, bestRoute and email have already been found.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.l1;
      LinearLayoutCompat l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayoutCompat l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.l3;
      LinearLayoutCompat l3 = ViewBindings.findChildViewById(rootView, id);
      if (l3 == null) {
        break missingId;
      }

      id = R.id.l4;
      LinearLayoutCompat l4 = ViewBindings.findChildViewById(rootView, id);
      if (l4 == null) {
        break missingId;
      }

      id = R.id.l6;
      LinearLayoutCompat l6 = ViewBindings.findChildViewById(rootView, id);
      if (l6 == null) {
        break missingId;
      }

      id = R.id.l7;
      LinearLayoutCompat l7 = ViewBindings.findChildViewById(rootView, id);
      if (l7 == null) {
        break missingId;
      }

      id = R.id.l8;
      LinearLayoutCompat l8 = ViewBindings.findChildViewById(rootView, id);
      if (l8 == null) {
        break missingId;
      }

      id = R.id.mode_work;
      TextViewRegular modeWork = ViewBindings.findChildViewById(rootView, id);
      if (modeWork == null) {
        break missingId;
      }

      id = R.id.phone;
      TextViewRegular phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.security;
      TextViewRegular security = ViewBindings.findChildViewById(rootView, id);
      if (security == null) {
        break missingId;
      }

      id = R.id.state;
      TextViewRegular state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // This id comes from the info.androidhive.barcode R class rather than this package's R, so
      // the toolbar in the layout must carry that id.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.work_days;
      TextViewRegular workDays = ViewBindings.findChildViewById(rootView, id);
      if (workDays == null) {
        break missingId;
      }

      return new DialogBranchInfoBinding((ConstraintLayout) rootView, address, appBar, bestRoute,
          email, father, l1, l2, l3, l4, l6, l7, l8, modeWork, phone, security, state, toolbar,
          workDays);
    }
    // id still holds the last id tried, which is the missing one: if email alone is absent, id is
    // R.id.email and getResourceName gives a name of the form package:id/email.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers need no null check on the result, and a
    // layout lacking a view fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
