/*
 * Wraps the fragment_my_depo_view layout in an object whose fields point straight at its views, so
 * screen code can read them without calling findViewById. Either inflate overload builds the view
 * tree and passes its root to bind. bind can also be called on a tree inflated elsewhere. It finds
 * every required child by id before the private constructor stores them. Nothing is shared between
 * instances, and nothing changes after construction. If any one of the 26 looked-up views is
 * absent, no binding is made and bind throws instead.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

/**
 * Every public field is final. Because only bind calls the constructor, and only after its null
 * checks, each field stays non-null for the life of the instance. The views themselves are still
 * mutable, so changing them changes what the screen shows.
 */
public final class FragmentMyDepoViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as father, because bind passes the one root view
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewMedium account;

  @NonNull
  public final TextViewMedium accountFor;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextViewMedium calcPercent;

  @NonNull
  public final TextViewMedium closingDate;

  @NonNull
  public final TextViewMedium closingDateByContract;

  @NonNull
  public final TextViewMedium currentAmount;

  @NonNull
  public final TextViewMedium depoFirstPayment;

  @NonNull
  public final TextViewMedium depoName;

  @NonNull
  public final TextViewMedium depoOpenDate;

  /**
   * Not found by id: it is the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final TextViewMedium interest;

  @NonNull
  public final TextViewRegular labelAccount;

  @NonNull
  public final TextViewRegular labelAccountFor;

  @NonNull
  public final TextViewRegular labelCalcPercent;

  @NonNull
  public final TextViewRegular labelClosingDate;

  @NonNull
  public final TextViewRegular labelClosingDateByContract;

  @NonNull
  public final TextViewRegular labelCurrentAmount;

  @NonNull
  public final TextViewRegular labelDepoFirstPayment;

  @NonNull
  public final TextViewRegular labelDepoName;

  @NonNull
  public final TextViewRegular labelDepoOpenDate;

  @NonNull
  public final TextViewRegular labelInterest;

  @NonNull
  public final TextViewRegular labelRemainingDays;

  @NonNull
  public final TextViewRegular labelStatus;

  @NonNull
  public final TextViewMedium remainingDays;

  @NonNull
  public final TextViewMedium status;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the checked path through bind is the only way to build an instance; the arguments
   * are stored in field order without further checks.
   */
  private FragmentMyDepoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewMedium account, @NonNull TextViewMedium accountFor,
      @NonNull AppBarLayout appBar, @NonNull TextViewMedium calcPercent,
      @NonNull TextViewMedium closingDate, @NonNull TextViewMedium closingDateByContract,
      @NonNull TextViewMedium currentAmount, @NonNull TextViewMedium depoFirstPayment,
      @NonNull TextViewMedium depoName, @NonNull TextViewMedium depoOpenDate,
      @NonNull ConstraintLayout father, @NonNull TextViewMedium interest,
      @NonNull TextViewRegular labelAccount, @NonNull TextViewRegular labelAccountFor,
      @NonNull TextViewRegular labelCalcPercent, @NonNull TextViewRegular labelClosingDate,
      @NonNull TextViewRegular labelClosingDateByContract,
      @NonNull TextViewRegular labelCurrentAmount, @NonNull TextViewRegular labelDepoFirstPayment,
      @NonNull TextViewRegular labelDepoName, @NonNull TextViewRegular labelDepoOpenDate,
      @NonNull TextViewRegular labelInterest, @NonNull TextViewRegular labelRemainingDays,
      @NonNull TextViewRegular labelStatus, @NonNull TextViewMedium remainingDays,
      @NonNull TextViewMedium status, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.account = account;
    this.accountFor = accountFor;
    this.appBar = appBar;
    this.calcPercent = calcPercent;
    this.closingDate = closingDate;
    this.closingDateByContract = closingDateByContract;
    this.currentAmount = currentAmount;
    this.depoFirstPayment = depoFirstPayment;
    this.depoName = depoName;
    this.depoOpenDate = depoOpenDate;
    this.father = father;
    this.interest = interest;
    this.labelAccount = labelAccount;
    this.labelAccountFor = labelAccountFor;
    this.labelCalcPercent = labelCalcPercent;
    this.labelClosingDate = labelClosingDate;
    this.labelClosingDateByContract = labelClosingDateByContract;
    this.labelCurrentAmount = labelCurrentAmount;
    this.labelDepoFirstPayment = labelDepoFirstPayment;
    this.labelDepoName = labelDepoName;
    this.labelDepoOpenDate = labelDepoOpenDate;
    this.labelInterest = labelInterest;
    this.labelRemainingDays = labelRemainingDays;
    this.labelStatus = labelStatus;
    this.remainingDays = remainingDays;
    this.status = status;
    this.toolbar = toolbar;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element are not turned into
   * LayoutParams, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentMyDepoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDepoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the new root, and bind needs the layout
    // root. Passing parent still lets the inflater build LayoutParams that match the parent's
    // type.
    View root = inflater.inflate(R.layout.fragment_my_depo_view, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException. The view is added before bind runs, so if a child is then reported
    // missing, the root is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout, whether it came from inflate or not.
   * Example: the tree lacks R.id.interest but has every view checked before it. The lookups from
   * account through depoOpenDate succeed, and the interest lookup returns null. The block is left
   * with id still equal to R.id.interest, and the exception names that id; views after it are
   * never looked up.
   */
  @NonNull
  public static FragmentMyDepoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A labelled block: each break skips the final return and lands on the throw below, so
    // reaching the end of the block means all views were found.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // view that came back null.
      id = R.id.account;
      TextViewMedium account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_for;
      TextViewMedium accountFor = ViewBindings.findChildViewById(rootView, id);
      if (accountFor == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.calc_percent;
      TextViewMedium calcPercent = ViewBindings.findChildViewById(rootView, id);
      if (calcPercent == null) {
        break missingId;
      }

      id = R.id.closing_date;
      TextViewMedium closingDate = ViewBindings.findChildViewById(rootView, id);
      if (closingDate == null) {
        break missingId;
      }

      id = R.id.closing_date_by_contract;
      TextViewMedium closingDateByContract = ViewBindings.findChildViewById(rootView, id);
      if (closingDateByContract == null) {
        break missingId;
      }

      id = R.id.current_amount;
      TextViewMedium currentAmount = ViewBindings.findChildViewById(rootView, id);
      if (currentAmount == null) {
        break missingId;
      }

      id = R.id.depo_first_payment;
      TextViewMedium depoFirstPayment = ViewBindings.findChildViewById(rootView, id);
      if (depoFirstPayment == null) {
        break missingId;
      }

      id = R.id.depo_name;
      TextViewMedium depoName = ViewBindings.findChildViewById(rootView, id);
      if (depoName == null) {
        break missingId;
      }

      id = R.id.depo_open_date;
      TextViewMedium depoOpenDate = ViewBindings.findChildViewById(rootView, id);
      if (depoOpenDate == null) {
        break missingId;
      }

      // The root doubles as father. This cast, like the one in the return below, throws
      // ClassCastException rather than the missing-view error when the root is some other kind of
      // view.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.interest;
      TextViewMedium interest = ViewBindings.findChildViewById(rootView, id);
      if (interest == null) {
        break missingId;
      }

      id = R.id.label_account;
      TextViewRegular labelAccount = ViewBindings.findChildViewById(rootView, id);
      if (labelAccount == null) {
        break missingId;
      }

      id = R.id.label_account_for;
      TextViewRegular labelAccountFor = ViewBindings.findChildViewById(rootView, id);
      if (labelAccountFor == null) {
        break missingId;
      }

      id = R.id.label_calc_percent;
      TextViewRegular labelCalcPercent = ViewBindings.findChildViewById(rootView, id);
      if (labelCalcPercent == null) {
        break missingId;
      }

      id = R.id.label_closing_date;
      TextViewRegular labelClosingDate = ViewBindings.findChildViewById(rootView, id);
      if (labelClosingDate == null) {
        break missingId;
      }

      id = R.id.label_closing_date_by_contract;
      TextViewRegular labelClosingDateByContract = ViewBindings.findChildViewById(rootView, id);
      if (labelClosingDateByContract == null) {
        break missingId;
      }

      id = R.id.label_current_amount;
      TextViewRegular labelCurrentAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelCurrentAmount == null) {
        break missingId;
      }

      id = R.id.label_depo_first_payment;
      TextViewRegular labelDepoFirstPayment = ViewBindings.findChildViewById(rootView, id);
      if (labelDepoFirstPayment == null) {
        break missingId;
      }

      id = R.id.label_depo_name;
      TextViewRegular labelDepoName = ViewBindings.findChildViewById(rootView, id);
      if (labelDepoName == null) {
        break missingId;
      }

      id = R.id.label_depo_open_date;
      TextViewRegular labelDepoOpenDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDepoOpenDate == null) {
        break missingId;
      }

      id = R.id.label_interest;
      TextViewRegular labelInterest = ViewBindings.findChildViewById(rootView, id);
      if (labelInterest == null) {
        break missingId;
      }

      id = R.id.label_remaining_days;
      TextViewRegular labelRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (labelRemainingDays == null) {
        break missingId;
      }

      id = R.id.label_status;
      TextViewRegular labelStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelStatus == null) {
        break missingId;
      }

      id = R.id.remaining_days;
      TextViewMedium remainingDays = ViewBindings.findChildViewById(rootView, id);
      if (remainingDays == null) {
        break missingId;
      }

      id = R.id.status;
      TextViewMedium status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as father, so both fields refer to one
      // object.
      return new FragmentMyDepoViewBinding((ConstraintLayout) rootView, account, accountFor, appBar,
          calcPercent, closingDate, closingDateByContract, currentAmount, depoFirstPayment,
          depoName, depoOpenDate, father, interest, labelAccount, labelAccountFor, labelCalcPercent,
          labelClosingDate, labelClosingDateByContract, labelCurrentAmount, labelDepoFirstPayment,
          labelDepoName, labelDepoOpenDate, labelInterest, labelRemainingDays, labelStatus,
          remainingDays, status, toolbar);
    }
    // getResourceName turns the int id into its package:id/name form for the message; it throws
    // Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with the id's name so the failure points at the layout rather than at a later null
    // dereference in screen code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
