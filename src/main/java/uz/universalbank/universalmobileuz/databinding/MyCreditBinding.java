/*
 * Binds the my_credit layout, a CardView that shows a loan's title, description, yearly interest,
 * loan ID, opening and closing dates and an icon. The inflate overloads create the view and hand
 * it to bind. bind resolves each child by ID and throws if any is missing. The returned object
 * keeps final references that callers fill with data.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

/**
 * The constructor is private, so bind is the only source of instances, and all eleven public view
 * fields are set on every one.
 */
public final class MyCreditBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewRegular closeDate;

  @NonNull
  public final LinearLayoutCompat closeDateAmount;

  @NonNull
  public final TextViewMedium desc;

  /**
   * father is the same object as rootView, not a separate child; it gives callers public field
   * access to the card that getRoot also returns.
   */
  @NonNull
  public final CardView father;

  @NonNull
  public final AppCompatImageView icLoan;

  @NonNull
  public final LinearLayoutCompat loadInLayout;

  @NonNull
  public final TextViewRegular loanId;

  @NonNull
  public final TextViewRegular openDate;

  @NonNull
  public final LinearLayoutCompat openDateLayout;

  @NonNull
  public final TextViewMedium title;

  @NonNull
  public final TextViewMedium yearInterest;

  private MyCreditBinding(@NonNull CardView rootView, @NonNull TextViewRegular closeDate,
      @NonNull LinearLayoutCompat closeDateAmount, @NonNull TextViewMedium desc,
      @NonNull CardView father, @NonNull AppCompatImageView icLoan,
      @NonNull LinearLayoutCompat loadInLayout, @NonNull TextViewRegular loanId,
      @NonNull TextViewRegular openDate, @NonNull LinearLayoutCompat openDateLayout,
      @NonNull TextViewMedium title, @NonNull TextViewMedium yearInterest) {
    this.rootView = rootView;
    this.closeDate = closeDate;
    this.closeDateAmount = closeDateAmount;
    this.desc = desc;
    this.father = father;
    this.icLoan = icLoan;
    this.loadInLayout = loadInLayout;
    this.loanId = loanId;
    this.openDate = openDate;
    this.openDateLayout = openDateLayout;
    this.title = title;
    this.yearInterest = yearInterest;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the card keeps no layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since attachToRoot is false; attaching happens just
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCreditBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when a break leaves the block it names exactly
    // the child that was not found.
    int id;
    missingId: {
      id = R.id.close_date;
      TextViewRegular closeDate = ViewBindings.findChildViewById(rootView, id);
      if (closeDate == null) {
        break missingId;
      }

      id = R.id.close_date_amount;
      LinearLayoutCompat closeDateAmount = ViewBindings.findChildViewById(rootView, id);
      if (closeDateAmount == null) {
        break missingId;
      }

      id = R.id.desc;
      TextViewMedium desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // No lookup is needed because father is the root itself, so id is not updated here; a root
      // that is not a CardView fails at this cast with ClassCastException.
      CardView father = (CardView) rootView;

      id = R.id.ic_loan;
      AppCompatImageView icLoan = ViewBindings.findChildViewById(rootView, id);
      if (icLoan == null) {
        break missingId;
      }

      id = R.id.load_in_layout;
      LinearLayoutCompat loadInLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadInLayout == null) {
        break missingId;
      }

      id = R.id.loan_id;
      TextViewRegular loanId = ViewBindings.findChildViewById(rootView, id);
      if (loanId == null) {
        break missingId;
      }

      id = R.id.open_date;
      TextViewRegular openDate = ViewBindings.findChildViewById(rootView, id);
      if (openDate == null) {
        break missingId;
      }

      id = R.id.open_date_layout;
      LinearLayoutCompat openDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (openDateLayout == null) {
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

      // Reached only once all ten child lookups succeed; the root is cast again to match the
      // constructor's CardView parameter.
      return new MyCreditBinding((CardView) rootView, closeDate, closeDateAmount, desc, father,
          icLoan, loadInLayout, loanId, openDate, openDateLayout, title, yearInterest);
    }
    // Reports the first missing child by resource name, for example package:id/loan_id, instead of
    // its raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
