/*
 * Binds the views of the fragment_set_humo_limit layout to typed final fields: the amount input
 * and its TextInputLayout, the limit type and date rows, the save button and the toolbar. The
 * inflate overloads build the tree and pass it to bind, and bind can also be called alone on a
 * tree that is already inflated. bind looks up all eleven IDs in a fixed order. It returns a fully
 * populated instance, or throws an exception naming the first missing ID.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FragmentSetHumoLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The text field and its surrounding TextInputLayout are found by separate IDs and kept as
   * separate references.
   */
  @NonNull
  public final AppCompatEditText amountLimit;

  @NonNull
  public final TextInputLayout amountLimitLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * endDate and endDateLayout, like limitType and limitTypeLayout, are distinct views with
   * distinct IDs; neither field is derived from the other.
   */
  @NonNull
  public final TextViewRegular endDate;

  @NonNull
  public final LinearLayoutCompat endDateLayout;

  @NonNull
  public final TextViewRegular limitType;

  @NonNull
  public final LinearLayoutCompat limitTypeLayout;

  @NonNull
  public final LinearLayoutCompat startDateLayout;

  /**
   * The field name follows its ID statr_date as it stands, while its row counterpart is
   * startDateLayout, spelled differently.
   */
  @NonNull
  public final TextViewRegular statrDate;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Argument order matters: three parameters are TextViewRegular and three are LinearLayoutCompat,
   * so swapping two of the same type would compile but bind the wrong views.
   */
  private FragmentSetHumoLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText amountLimit, @NonNull TextInputLayout amountLimitLayout,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton buttonSave,
      @NonNull TextViewRegular endDate, @NonNull LinearLayoutCompat endDateLayout,
      @NonNull TextViewRegular limitType, @NonNull LinearLayoutCompat limitTypeLayout,
      @NonNull LinearLayoutCompat startDateLayout, @NonNull TextViewRegular statrDate,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.amountLimit = amountLimit;
    this.amountLimitLayout = amountLimitLayout;
    this.appBar = appBar;
    this.buttonSave = buttonSave;
    this.endDate = endDate;
    this.endDateLayout = endDateLayout;
    this.limitType = limitType;
    this.limitTypeLayout = limitTypeLayout;
    this.startDateLayout = startDateLayout;
    this.statrDate = statrDate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetHumoLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetHumoLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the parent only supplies layout params, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_set_humo_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetHumoLimitBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // A break leaves this labeled block with id set to the lookup that failed; only a full set of
    // views reaches the return inside.
    missingId: {
      id = R.id.amount_limit;
      AppCompatEditText amountLimit = ViewBindings.findChildViewById(rootView, id);
      if (amountLimit == null) {
        break missingId;
      }

      id = R.id.amount_limit_layout;
      TextInputLayout amountLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLimitLayout == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextViewRegular endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.end_date_layout;
      LinearLayoutCompat endDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = R.id.limitType;
      TextViewRegular limitType = ViewBindings.findChildViewById(rootView, id);
      if (limitType == null) {
        break missingId;
      }

      id = R.id.limitTypeLayout;
      LinearLayoutCompat limitTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitTypeLayout == null) {
        break missingId;
      }

      id = R.id.start_date_layout;
      LinearLayoutCompat startDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
        break missingId;
      }

      id = R.id.statr_date;
      TextViewRegular statrDate = ViewBindings.findChildViewById(rootView, id);
      if (statrDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentSetHumoLimitBinding((ConstraintLayout) rootView, amountLimit,
          amountLimitLayout, appBar, buttonSave, endDate, endDateLayout, limitType, limitTypeLayout,
          startDateLayout, statrDate, toolbar);
    }
    // For example, if amount_limit is found but amount_limit_layout is not, the message ends with
    // :id/amount_limit_layout, and appBar and the later IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
