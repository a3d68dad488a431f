/*
 * Holds typed references to the views of the item_tab_rates layout, so callers need not look views
 * up by id again. Both inflate overloads create the view tree and pass it to bind, and bind can
 * also take a view inflated elsewhere. bind resolves each required child by id in a fixed order
 * and builds the instance only when every one is found. Otherwise it throws with the resource name
 * of the first absent id. Apart from these final view references the binding holds no state.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.CurrencyEditTextForConversion;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class ItemTabRatesBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as father, because bind casts the root to
   * ConstraintLayout and passes it for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout block;

  @NonNull
  public final ConstraintLayout convertFrom;

  @NonNull
  public final ConstraintLayout convertTo;

  @NonNull
  public final TextViewRegular date;

  /**
   * Taken from the root view itself rather than found by id, so it is the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final AppCompatImageView icCalendar;

  @NonNull
  public final AppCompatImageView icDown;

  @NonNull
  public final AppCompatImageView icDown2;

  @NonNull
  public final AppCompatImageView icFrom;

  @NonNull
  public final AppCompatImageView icTo;

  /**
   * The lookup's result is cast implicitly to CurrencyEditTextForConversion, so a view of another
   * class under the id input fails with ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final CurrencyEditTextForConversion input;

  @NonNull
  public final TextViewRegular output;

  @NonNull
  public final TextViewRegular rate;

  @NonNull
  public final TextViewRegular tvFrom;

  @NonNull
  public final TextViewMedium tvSuffix;

  @NonNull
  public final TextViewMedium tvSuffixTo;

  @NonNull
  public final TextViewRegular tvTo;

  private ItemTabRatesBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout block,
      @NonNull ConstraintLayout convertFrom, @NonNull ConstraintLayout convertTo,
      @NonNull TextViewRegular date, @NonNull ConstraintLayout father,
      @NonNull AppCompatImageView icCalendar, @NonNull AppCompatImageView icDown,
      @NonNull AppCompatImageView icDown2, @NonNull AppCompatImageView icFrom,
      @NonNull AppCompatImageView icTo, @NonNull CurrencyEditTextForConversion input,
      @NonNull TextViewRegular output, @NonNull TextViewRegular rate,
      @NonNull TextViewRegular tvFrom, @NonNull TextViewMedium tvSuffix,
      @NonNull TextViewMedium tvSuffixTo, @NonNull TextViewRegular tvTo) {
    this.rootView = rootView;
    this.block = block;
    this.convertFrom = convertFrom;
    this.convertTo = convertTo;
    this.date = date;
    this.father = father;
    this.icCalendar = icCalendar;
    this.icDown = icDown;
    this.icDown2 = icDown2;
    this.icFrom = icFrom;
    this.icTo = icTo;
    this.input = input;
    this.output = output;
    this.rate = rate;
    this.tvFrom = tvFrom;
    this.tvSuffix = tvSuffix;
    this.tvSuffixTo = tvSuffixTo;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabRatesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from a parent and attaches
    // it nowhere; the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // and still return the item view. With true it would return parent, and bind would then treat
    // parent as the root.
    View root = inflater.inflate(R.layout.item_tab_rates, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabRatesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is declared outside the labeled block so that after any break it still holds the id whose
    // lookup returned null. For example, if block, convert_from and convert_to are found but date
    // is not, id equals R.id.date when the block is left, and ic_calendar and later ids are never
    // queried.
    missingId: {
      id = R.id.block;
      ConstraintLayout block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.convert_from;
      ConstraintLayout convertFrom = ViewBindings.findChildViewById(rootView, id);
      if (convertFrom == null) {
        break missingId;
      }

      id = R.id.convert_to;
      ConstraintLayout convertTo = ViewBindings.findChildViewById(rootView, id);
      if (convertTo == null) {
        break missingId;
      }

      id = R.id.date;
      TextViewRegular date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // No lookup happens here, so the cast is the only check. It throws ClassCastException when
      // the root is not a ConstraintLayout, even if every child found so far was present.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.ic_calendar;
      AppCompatImageView icCalendar = ViewBindings.findChildViewById(rootView, id);
      if (icCalendar == null) {
        break missingId;
      }

      id = R.id.ic_down;
      AppCompatImageView icDown = ViewBindings.findChildViewById(rootView, id);
      if (icDown == null) {
        break missingId;
      }

      id = R.id.ic_down_2;
      AppCompatImageView icDown2 = ViewBindings.findChildViewById(rootView, id);
      if (icDown2 == null) {
        break missingId;
      }

      id = R.id.ic_from;
      AppCompatImageView icFrom = ViewBindings.findChildViewById(rootView, id);
      if (icFrom == null) {
        break missingId;
      }

      id = R.id.ic_to;
      AppCompatImageView icTo = ViewBindings.findChildViewById(rootView, id);
      if (icTo == null) {
        break missingId;
      }

      id = R.id.input;
      CurrencyEditTextForConversion input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.output;
      TextViewRegular output = ViewBindings.findChildViewById(rootView, id);
      if (output == null) {
        break missingId;
      }

      id = R.id.rate;
      TextViewRegular rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextViewRegular tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_suffix;
      TextViewMedium tvSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffix == null) {
        break missingId;
      }

      id = R.id.tv_suffix_to;
      TextViewMedium tvSuffixTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixTo == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextViewRegular tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The root is cast again for the
      // private rootView field.
      return new ItemTabRatesBinding((ConstraintLayout) rootView, block, convertFrom, convertTo,
          date, father, icCalendar, icDown, icDown2, icFrom, icTo, input, output, rate, tvFrom,
          tvSuffix, tvSuffixTo, tvTo);
    }
    // getResourceName gives the package:type/entry form, so the message names the view id instead
    // of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
