/*
 * Gives typed references to the views of the fragment_humo_limits layout. The inflate overloads
 * create the tree and pass it to bind, which looks up each required child by ID in a fixed order
 * and builds the binding only if all of them are found. The first missing view ends the lookup
 * with a NullPointerException naming its resource, so every field of a finished binding is
 * non-null. The root must be a ConstraintLayout, and it is reachable only through getRoot.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

/**
 * Holds references only and builds no views itself; all state is fixed when bind calls the
 * constructor.
 */
public final class FragmentHumoLimitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addLimit;

  @NonNull
  public final TextViewRegular amount;

  @NonNull
  public final TextViewMedium amountHint;

  @NonNull
  public final LinearLayoutCompat amountLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton deleteLimit;

  @NonNull
  public final TextViewRegular endDate;

  @NonNull
  public final TextViewMedium endDateHint;

  @NonNull
  public final ConstraintLayout limits;

  @NonNull
  public final TextViewMedium name;

  @NonNull
  public final TextViewMedium noLimits;

  @NonNull
  public final TextViewRegular startDate;

  @NonNull
  public final TextViewMedium startDateHint;

  @NonNull
  public final LinearLayoutCompat startDateLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that bind is the only way in; every argument has already been checked against null.
   */
  private FragmentHumoLimitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addLimit, @NonNull TextViewRegular amount,
      @NonNull TextViewMedium amountHint, @NonNull LinearLayoutCompat amountLayout,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton deleteLimit,
      @NonNull TextViewRegular endDate, @NonNull TextViewMedium endDateHint,
      @NonNull ConstraintLayout limits, @NonNull TextViewMedium name,
      @NonNull TextViewMedium noLimits, @NonNull TextViewRegular startDate,
      @NonNull TextViewMedium startDateHint, @NonNull LinearLayoutCompat startDateLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addLimit = addLimit;
    this.amount = amount;
    this.amountHint = amountHint;
    this.amountLayout = amountLayout;
    this.appBar = appBar;
    this.deleteLimit = deleteLimit;
    this.endDate = endDate;
    this.endDateHint = endDateHint;
    this.limits = limits;
    this.name = name;
    this.noLimits = noLimits;
    this.startDate = startDate;
    this.startDateHint = startDateHint;
    this.startDateLayout = startDateLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the layout root typed as ConstraintLayout instead of the plain View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the view detached and ignores layout parameters declared on the XML root, because no
   * parent is given.
   */
  @NonNull
  public static FragmentHumoLimitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHumoLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout's own root, which bind
    // needs to search.
    View root = inflater.inflate(R.layout.fragment_humo_limits, parent, false);
    // Attaching here needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHumoLimitsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the throw below can name the view whose lookup failed.
    int id;
    // A break from anywhere in this labeled block skips the return and goes straight to building
    // the error.
    missingId: {
      id = R.id.add_limit;
      // Searches only the root's descendants and yields null if none has the ID, which triggers
      // the break.
      AppCompatImageView addLimit = ViewBindings.findChildViewById(rootView, id);
      if (addLimit == null) {
        break missingId;
      }

      id = R.id.amount;
      TextViewRegular amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_hint;
      TextViewMedium amountHint = ViewBindings.findChildViewById(rootView, id);
      if (amountHint == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      LinearLayoutCompat amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.delete_limit;
      MaterialButton deleteLimit = ViewBindings.findChildViewById(rootView, id);
      if (deleteLimit == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextViewRegular endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.end_date_hint;
      TextViewMedium endDateHint = ViewBindings.findChildViewById(rootView, id);
      if (endDateHint == null) {
        break missingId;
      }

      id = R.id.limits;
      ConstraintLayout limits = ViewBindings.findChildViewById(rootView, id);
      if (limits == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewMedium name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.no_limits;
      TextViewMedium noLimits = ViewBindings.findChildViewById(rootView, id);
      if (noLimits == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextViewRegular startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.start_date_hint;
      TextViewMedium startDateHint = ViewBindings.findChildViewById(rootView, id);
      if (startDateHint == null) {
        break missingId;
      }

      id = R.id.start_date_layout;
      LinearLayoutCompat startDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
        break missingId;
      }

      // The toolbar ID is read from the R class of the info.androidhive.barcode package, not the
      // app's own R.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of any other type throws
      // ClassCastException even after every lookup has succeeded.
      return new FragmentHumoLimitsBinding((ConstraintLayout) rootView, addLimit, amount,
          amountHint, amountLayout, appBar, deleteLimit, endDate, endDateHint, limits, name,
          noLimits, startDate, startDateHint, startDateLayout, toolbar);
    }
    // getResourceName turns the failing ID into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
