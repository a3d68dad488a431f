/*
 * Maps the views of the credit_info_fragment layout to typed fields so callers can read and set
 * them without repeated id lookups. Callers either inflate the layout with one of the two inflate
 * overloads or pass an already inflated tree to bind. Both paths end in bind, which looks up every
 * required child by id in a fixed order and hands them all to the private constructor. The root of
 * the tree must be a ConstraintLayout, because bind casts it. If any child is absent, no instance
 * is created and a NullPointerException names the first missing id.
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

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;

/**
 * Holds the root plus one final reference per required child. All of them are set once in the
 * constructor and cannot be reassigned, so each reference stays tied to the view tree it was bound
 * from.
 */
public final class CreditInfoFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is ConstraintLayout because bind casts
   * the root to that type before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout buttonLayout;

  /**
   * Typed as LinearLayoutCompat despite its name. The view declared under id buttonPogash must be
   * that type, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat buttonPogash;

  @NonNull
  public final LinearLayoutCompat buttonVidacha;

  @NonNull
  public final LinearLayoutCompat firstLayout;

  @NonNull
  public final LinearLayoutCompat secondLayout;

  /**
   * Its id comes from the R class of another package, not this app's R, so the layout must reuse
   * that package's toolbar id.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewMedium tvAccPercArray;

  /**
   * A separate view from tvAccPercArray: it is looked up by its own id, tvAcc_perc_array2.
   */
  @NonNull
  public final TextViewMedium tvAccPercArray2;

  @NonNull
  public final TextViewMedium tvAccPercCurr;

  @NonNull
  public final TextViewMedium tvAccountProsroch;

  @NonNull
  public final TextViewMedium tvAmount;

  @NonNull
  public final TextViewMedium tvClaimDate;

  @NonNull
  public final TextViewMedium tvCreditCreateDate;

  @NonNull
  public final TextViewMedium tvCreditExpireDate;

  @NonNull
  public final TextViewMedium tvCreditNum;

  @NonNull
  public final TextViewMedium tvDate;

  @NonNull
  public final TextViewMedium tvDescription;

  @NonNull
  public final TextViewMedium tvGuarType;

  @NonNull
  public final TextViewMedium tvInitiationDate;

  @NonNull
  public final TextViewMedium tvLoanTerm;

  @NonNull
  public final TextViewMedium tvMfo;

  @NonNull
  public final TextViewMedium tvNachisPer;

  @NonNull
  public final TextViewMedium tvObes;

  @NonNull
  public final TextViewMedium tvOstatok;

  @NonNull
  public final TextViewMedium tvPer;

  @NonNull
  public final TextViewMedium tvPercRate;

  @NonNull
  public final TextViewMedium tvProductName;

  @NonNull
  public final TextViewMedium tvProsroch;

  @NonNull
  public final TextViewMedium tvProsrochPer;

  @NonNull
  public final TextViewMedium tvStatus;

  @NonNull
  public final TextViewMedium tvSudniy;

  @NonNull
  public final TextViewMedium tvSummClaim;

  /**
   * Field names follow the layout ids with underscores dropped and the next letter capitalised.
   * For example, tvClaim_date becomes tvClaimDate and tvcredit_arrear becomes tvcreditArrear, so
   * the lower-case c here comes straight from the id.
   */
  @NonNull
  public final TextViewMedium tvcreditArrear;

  @NonNull
  public final TextViewMedium tvcreditCurr;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no argument is
   * null. Its parameter order must match the argument order of the call in bind. Because most
   * arguments share the type TextViewMedium, a swapped pair would still compile.
   */
  private CreditInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout buttonLayout,
      @NonNull LinearLayoutCompat buttonPogash, @NonNull LinearLayoutCompat buttonVidacha,
      @NonNull LinearLayoutCompat firstLayout, @NonNull LinearLayoutCompat secondLayout,
      @NonNull Toolbar toolbar, @NonNull TextViewMedium tvAccPercArray,
      @NonNull TextViewMedium tvAccPercArray2, @NonNull TextViewMedium tvAccPercCurr,
      @NonNull TextViewMedium tvAccountProsroch, @NonNull TextViewMedium tvAmount,
      @NonNull TextViewMedium tvClaimDate, @NonNull TextViewMedium tvCreditCreateDate,
      @NonNull TextViewMedium tvCreditExpireDate, @NonNull TextViewMedium tvCreditNum,
      @NonNull TextViewMedium tvDate, @NonNull TextViewMedium tvDescription,
      @NonNull TextViewMedium tvGuarType, @NonNull TextViewMedium tvInitiationDate,
      @NonNull TextViewMedium tvLoanTerm, @NonNull TextViewMedium tvMfo,
      @NonNull TextViewMedium tvNachisPer, @NonNull TextViewMedium tvObes,
      @NonNull TextViewMedium tvOstatok, @NonNull TextViewMedium tvPer,
      @NonNull TextViewMedium tvPercRate, @NonNull TextViewMedium tvProductName,
      @NonNull TextViewMedium tvProsroch, @NonNull TextViewMedium tvProsrochPer,
      @NonNull TextViewMedium tvStatus, @NonNull TextViewMedium tvSudniy,
      @NonNull TextViewMedium tvSummClaim, @NonNull TextViewMedium tvcreditArrear,
      @NonNull TextViewMedium tvcreditCurr) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonLayout = buttonLayout;
    this.buttonPogash = buttonPogash;
    this.buttonVidacha = buttonVidacha;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.toolbar = toolbar;
    this.tvAccPercArray = tvAccPercArray;
    this.tvAccPercArray2 = tvAccPercArray2;
    this.tvAccPercCurr = tvAccPercCurr;
    this.tvAccountProsroch = tvAccountProsroch;
    this.tvAmount = tvAmount;
    this.tvClaimDate = tvClaimDate;
    this.tvCreditCreateDate = tvCreditCreateDate;
    this.tvCreditExpireDate = tvCreditExpireDate;
    this.tvCreditNum = tvCreditNum;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvGuarType = tvGuarType;
    this.tvInitiationDate = tvInitiationDate;
    this.tvLoanTerm = tvLoanTerm;
    this.tvMfo = tvMfo;
    this.tvNachisPer = tvNachisPer;
    this.tvObes = tvObes;
    this.tvOstatok = tvOstatok;
    this.tvPer = tvPer;
    this.tvPercRate = tvPercRate;
    this.tvProductName = tvProductName;
    this.tvProsroch = tvProsroch;
    this.tvProsrochPer = tvProsrochPer;
    this.tvStatus = tvStatus;
    this.tvSudniy = tvSudniy;
    this.tvSummClaim = tvSummClaim;
    this.tvcreditArrear = tvcreditArrear;
    this.tvcreditCurr = tvcreditCurr;
  }

  /**
   * Returns the same view that was passed to bind, not a copy or a new inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout_* attributes on the layout's root element have no parent
   * to resolve against, and the view is not attached anywhere.
   */
  @NonNull
  public static CreditInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false, then adds the view itself when asked. This keeps the
   * returned view the inflated root rather than the parent, which is what bind needs to cast and
   * search.
   */
  @NonNull
  public static CreditInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here still supplies layout params for the root, even though the inflater
    // does not attach the view.
    View root = inflater.inflate(R.layout.credit_info_fragment, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, otherwise this call throws a
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree, not just one from inflate. Every child is searched for below
   * rootView, and the result is built only if all of them are found.
   */
  @NonNull
  public static CreditInfoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // The labelled block has one normal exit, the return at its end. Every break skips that return
    // and lands on the throw below, with id still holding the lookup that failed.
    missingId: {
      // The lookup order decides which id is reported. If both appBar and tvStatus are missing,
      // the first check breaks out, so the message names appBar.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_layout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.buttonPogash;
      LinearLayoutCompat buttonPogash = ViewBindings.findChildViewById(rootView, id);
      if (buttonPogash == null) {
        break missingId;
      }

      id = R.id.buttonVidacha;
      LinearLayoutCompat buttonVidacha = ViewBindings.findChildViewById(rootView, id);
      if (buttonVidacha == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayoutCompat firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayoutCompat secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // Uses the other package's R id, matching the toolbar field. If the layout gives its toolbar
      // an id from this app's R, this lookup returns null and binding fails here.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAcc_perc_array;
      TextViewMedium tvAccPercArray = ViewBindings.findChildViewById(rootView, id);
      if (tvAccPercArray == null) {
        break missingId;
      }

      id = R.id.tvAcc_perc_array2;
      TextViewMedium tvAccPercArray2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAccPercArray2 == null) {
        break missingId;
      }

      id = R.id.tvAcc_perc_curr;
      TextViewMedium tvAccPercCurr = ViewBindings.findChildViewById(rootView, id);
      if (tvAccPercCurr == null) {
        break missingId;
      }

      id = R.id.tvAccountProsroch;
      TextViewMedium tvAccountProsroch = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountProsroch == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextViewMedium tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvClaim_date;
      TextViewMedium tvClaimDate = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimDate == null) {
        break missingId;
      }

      id = R.id.tvCreditCreateDate;
      TextViewMedium tvCreditCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCreateDate == null) {
        break missingId;
      }

      id = R.id.tvCreditExpireDate;
      TextViewMedium tvCreditExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditExpireDate == null) {
        break missingId;
      }

      id = R.id.tvCreditNum;
      TextViewMedium tvCreditNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditNum == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextViewMedium tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextViewMedium tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvGuar_type;
      TextViewMedium tvGuarType = ViewBindings.findChildViewById(rootView, id);
      if (tvGuarType == null) {
        break missingId;
      }

      id = R.id.tvInitiation_date;
      TextViewMedium tvInitiationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInitiationDate == null) {
        break missingId;
      }

      id = R.id.tvLoan_term;
      TextViewMedium tvLoanTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanTerm == null) {
        break missingId;
      }

      id = R.id.tvMfo;
      TextViewMedium tvMfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMfo == null) {
        break missingId;
      }

      id = R.id.tvNachisPer;
      TextViewMedium tvNachisPer = ViewBindings.findChildViewById(rootView, id);
      if (tvNachisPer == null) {
        break missingId;
      }

      id = R.id.tvObes;
      TextViewMedium tvObes = ViewBindings.findChildViewById(rootView, id);
      if (tvObes == null) {
        break missingId;
      }

      id = R.id.tvOstatok;
      TextViewMedium tvOstatok = ViewBindings.findChildViewById(rootView, id);
      if (tvOstatok == null) {
        break missingId;
      }

      id = R.id.tvPer;
      TextViewMedium tvPer = ViewBindings.findChildViewById(rootView, id);
      if (tvPer == null) {
        break missingId;
      }

      id = R.id.tvPerc_rate;
      TextViewMedium tvPercRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPercRate == null) {
        break missingId;
      }

      id = R.id.tvProduct_name;
      TextViewMedium tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProsroch;
      TextViewMedium tvProsroch = ViewBindings.findChildViewById(rootView, id);
      if (tvProsroch == null) {
        break missingId;
      }

      id = R.id.tvProsrochPer;
      TextViewMedium tvProsrochPer = ViewBindings.findChildViewById(rootView, id);
      if (tvProsrochPer == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextViewMedium tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSudniy;
      TextViewMedium tvSudniy = ViewBindings.findChildViewById(rootView, id);
      if (tvSudniy == null) {
        break missingId;
      }

      id = R.id.tvSumm_claim;
      TextViewMedium tvSummClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvSummClaim == null) {
        break missingId;
      }

      id = R.id.tvcredit_arrear;
      TextViewMedium tvcreditArrear = ViewBindings.findChildViewById(rootView, id);
      if (tvcreditArrear == null) {
        break missingId;
      }

      id = R.id.tvcredit_curr;
      TextViewMedium tvcreditCurr = ViewBindings.findChildViewById(rootView, id);
      if (tvcreditCurr == null) {
        break missingId;
      }

      // Reached only when all 35 children were found. The cast still requires rootView itself to
      // be a ConstraintLayout, otherwise it throws a ClassCastException instead of the
      // missing-view error.
      return new CreditInfoFragmentBinding((ConstraintLayout) rootView, appBar, buttonLayout,
          buttonPogash, buttonVidacha, firstLayout, secondLayout, toolbar, tvAccPercArray,
          tvAccPercArray2, tvAccPercCurr, tvAccountProsroch, tvAmount, tvClaimDate,
          tvCreditCreateDate, tvCreditExpireDate, tvCreditNum, tvDate, tvDescription, tvGuarType,
          tvInitiationDate, tvLoanTerm, tvMfo, tvNachisPer, tvObes, tvOstatok, tvPer, tvPercRate,
          tvProductName, tvProsroch, tvProsrochPer, tvStatus, tvSudniy, tvSummClaim, tvcreditArrear,
          tvcreditCurr);
    }
    // getResourceName gives the full "package:id/entry" form, so a missing button_layout is
    // reported as its package followed by :id/button_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is raised deliberately with a readable message, rather than letting
    // a null field surface later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
