/*
 * Gives the fragment_deposit_calc layout's views to callers as typed, non-null fields. Both
 * inflate methods inflate the layout and hand the root to bind, which can also take a root
 * inflated elsewhere. bind looks up each required child by id in a fixed order, uses the root
 * itself as father, and passes everything to the private constructor. If a child is missing it
 * throws a NullPointerException naming that id, so no binding ever exists with some of its views
 * absent.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.CurrencyEditTextForConversion;

public final class FragmentDepositCalcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id amount, as in the create-deposit layout, but typed here as
   * CurrencyEditTextForConversion, because each binding takes its types from its own layout.
   */
  @NonNull
  public final CurrencyEditTextForConversion amount;

  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayoutCompat btnCalculate;

  @NonNull
  public final ConstraintLayout content;

  /**
   * etDate and exDate are separate TextInputEditText fields, each with its own layout field,
   * layoutDate and exDateLayout.
   */
  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputEditText exDate;

  @NonNull
  public final TextInputLayout exDateLayout;

  /**
   * The same object as rootView; content, by contrast, is a ConstraintLayout found beneath the
   * root.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final TextInputLayout layoutDate;

  @NonNull
  public final TextInputEditText percent;

  @NonNull
  public final TextInputLayout percentLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only entry point; it stores the views as given.
   */
  private FragmentDepositCalcBinding(@NonNull ConstraintLayout rootView,
      @NonNull CurrencyEditTextForConversion amount, @NonNull TextInputLayout amountLayout,
      @NonNull AppBarLayout appBar, @NonNull LinearLayoutCompat btnCalculate,
      @NonNull ConstraintLayout content, @NonNull TextInputEditText etDate,
      @NonNull TextInputEditText exDate, @NonNull TextInputLayout exDateLayout,
      @NonNull ConstraintLayout father, @NonNull TextInputLayout layoutDate,
      @NonNull TextInputEditText percent, @NonNull TextInputLayout percentLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountLayout = amountLayout;
    this.appBar = appBar;
    this.btnCalculate = btnCalculate;
    this.content = content;
    this.etDate = etDate;
    this.exDate = exDate;
    this.exDateLayout = exDateLayout;
    this.father = father;
    this.layoutDate = layoutDate;
    this.percent = percent;
    this.percentLayout = percentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is left unattached and the caller must place it.
   */
  @NonNull
  public static FragmentDepositCalcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositCalcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns this layout's root rather than
    // the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.fragment_deposit_calc, parent, false);
    // parent must be non-null in this branch, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first required child it cannot find, so later ids are never checked.
   */
  @NonNull
  public static FragmentDepositCalcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each search so that after a break it names the missing view; if both
      // btn_calculate and toolbar were missing, btn_calculate would be reported.
      id = R.id.amount;
      CurrencyEditTextForConversion amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_calculate;
      LinearLayoutCompat btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_date;
      TextInputEditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.ex_date;
      TextInputEditText exDate = ViewBindings.findChildViewById(rootView, id);
      if (exDate == null) {
        break missingId;
      }

      id = R.id.ex_date_layout;
      TextInputLayout exDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (exDateLayout == null) {
        break missingId;
      }

      // The root itself is father; findChildViewById searches only below the root, so the root is
      // cast instead.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.layout_date;
      TextInputLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.percent;
      TextInputEditText percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.percent_layout;
      TextInputLayout percentLayout = ViewBindings.findChildViewById(rootView, id);
      if (percentLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is passed both as rootView and as
      // father.
      return new FragmentDepositCalcBinding((ConstraintLayout) rootView, amount, amountLayout,
          appBar, btnCalculate, content, etDate, exDate, exDateLayout, father, layoutDate, percent,
          percentLayout, toolbar);
    }
    // Only a break gets here; getResourceName expands the stored id into a package:type/entry
    // name, such as one ending in ":id/ex_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
