/*
 * Gives typed access to the deposit card layout: a ConstraintLayout root with title, descriptions,
 * yearly-interest text, an icon and a continue button. Either inflate overload funnels into bind.
 * bind resolves the six children by id in a fixed order, treats the root as father and builds the
 * binding, or throws a NullPointerException naming the first id it could not find.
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

import com.google.android.material.button.MaterialButton;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class ItemDepositBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextViewMedium desc;

  /**
   * Same object as rootView, set from the root in bind rather than found as a child.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final TextViewRegular fullDesc;

  @NonNull
  public final AppCompatImageView icLoan;

  @NonNull
  public final TextViewMedium title;

  @NonNull
  public final TextViewMedium yearInterest;

  /**
   * Stores references only; no lookup or check happens here, so instances come from bind.
   */
  private ItemDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull TextViewMedium desc,
      @NonNull ConstraintLayout father, @NonNull TextViewRegular fullDesc,
      @NonNull AppCompatImageView icLoan, @NonNull TextViewMedium title,
      @NonNull TextViewMedium yearInterest) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.desc = desc;
    this.father = father;
    this.fullDesc = fullDesc;
    this.icLoan = icLoan;
    this.title = title;
    this.yearInterest = yearInterest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching; the parent only provides layout params, and the
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The order btn_continue, desc, full_desc, ic_loan, title, year_interest decides what is
    // reported: with title and desc both absent, the break after desc leaves id equal to
    // R.id.desc.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.desc;
      TextViewMedium desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // Cast, not searched for: the root is this view, and a root that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.full_desc;
      TextViewRegular fullDesc = ViewBindings.findChildViewById(rootView, id);
      if (fullDesc == null) {
        break missingId;
      }

      id = R.id.ic_loan;
      AppCompatImageView icLoan = ViewBindings.findChildViewById(rootView, id);
      if (icLoan == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewMedium title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.year_interest;
      TextViewMedium yearInterest = ViewBindings.findChildViewById(rootView, id);
      if (yearInterest == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so no field of the new binding is null.
      return new ItemDepositBinding((ConstraintLayout) rootView, btnContinue, desc, father,
          fullDesc, icLoan, title, yearInterest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
