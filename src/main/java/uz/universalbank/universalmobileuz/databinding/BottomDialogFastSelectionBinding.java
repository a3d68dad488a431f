/*
 * Binds the bottom_dialog_fast_selection layout: a ConstraintLayout root, a RadioGroup, seven
 * RadioButtons, an image view and a custom text view. inflate inflates the layout, optionally
 * attaches it, and passes it to bind, which looks up nine ids in order and hands the results to
 * the private constructor. The father field is the root itself rather than a child. If any lookup
 * fails, a NullPointerException names the first absent id.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;

public final class BottomDialogFastSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final RadioButton forLastMonth;

  @NonNull
  public final RadioButton forLastWeek;

  @NonNull
  public final RadioButton forMonth;

  @NonNull
  public final RadioButton forToday;

  @NonNull
  public final RadioButton forWeek;

  @NonNull
  public final RadioButton forYear;

  @NonNull
  public final RadioButton forYesterday;

  @NonNull
  public final AppCompatImageView hover;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextViewMedium tvReason;

  /**
   * Takes rootView and father separately, although bind passes the same ConstraintLayout for both,
   * so callers reach the root through either getRoot or father.
   */
  private BottomDialogFastSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout father, @NonNull RadioButton forLastMonth,
      @NonNull RadioButton forLastWeek, @NonNull RadioButton forMonth, @NonNull RadioButton forToday,
      @NonNull RadioButton forWeek, @NonNull RadioButton forYear, @NonNull RadioButton forYesterday,
      @NonNull AppCompatImageView hover, @NonNull RadioGroup radioGroup,
      @NonNull TextViewMedium tvReason) {
    this.rootView = rootView;
    this.father = father;
    this.forLastMonth = forLastMonth;
    this.forLastWeek = forLastWeek;
    this.forMonth = forMonth;
    this.forToday = forToday;
    this.forWeek = forWeek;
    this.forYear = forYear;
    this.forYesterday = forYesterday;
    this.hover = hover;
    this.radioGroup = radioGroup;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogFastSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogFastSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_dialog_fast_selection, parent, false);
    // Attaching here rather than inside LayoutInflater means a null parent with attachToParent
    // true fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogFastSelectionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // father comes from casting the root, not from a lookup, so it is taken before any search
      // and can never trigger the missing-view branch; a root of another type throws
      // ClassCastException here instead.
      ConstraintLayout father = (ConstraintLayout) rootView;

      // The nine lookups run in this order, and the first null result stops the rest; with
      // for_last_month present and for_last_week absent, id is R.id.for_last_week, and the
      // exception names only that view even if later ones are missing too.
      id = R.id.for_last_month;
      RadioButton forLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (forLastMonth == null) {
        break missingId;
      }

      id = R.id.for_last_week;
      RadioButton forLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (forLastWeek == null) {
        break missingId;
      }

      id = R.id.for_month;
      RadioButton forMonth = ViewBindings.findChildViewById(rootView, id);
      if (forMonth == null) {
        break missingId;
      }

      id = R.id.for_today;
      RadioButton forToday = ViewBindings.findChildViewById(rootView, id);
      if (forToday == null) {
        break missingId;
      }

      id = R.id.for_week;
      RadioButton forWeek = ViewBindings.findChildViewById(rootView, id);
      if (forWeek == null) {
        break missingId;
      }

      id = R.id.for_year;
      RadioButton forYear = ViewBindings.findChildViewById(rootView, id);
      if (forYear == null) {
        break missingId;
      }

      id = R.id.for_yesterday;
      RadioButton forYesterday = ViewBindings.findChildViewById(rootView, id);
      if (forYesterday == null) {
        break missingId;
      }

      id = R.id.hover;
      AppCompatImageView hover = ViewBindings.findChildViewById(rootView, id);
      if (hover == null) {
        break missingId;
      }

      // radioGroup is found by id like the buttons; this code does not check that the buttons sit
      // inside it, only that each id is found under the root.
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextViewMedium tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every argument is non-null; the root is
      // cast again for the rootView parameter.
      return new BottomDialogFastSelectionBinding((ConstraintLayout) rootView, father, forLastMonth,
          forLastWeek, forMonth, forToday, forWeek, forYear, forYesterday, hover, radioGroup,
          tvReason);
    }
    // The message carries the full resource name, such as package:id/for_week, instead of the bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
