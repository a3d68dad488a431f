/*
 * Binds the my_deposit layout, a CardView with a title, short and full descriptions, yearly
 * interest text, an icon and a continue button. Instances come only from inflate or bind. bind
 * checks each required child by ID in turn and throws, naming the first one that is absent.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

/**
 * The constructor is private and bind fills all seven public fields, so holders of an instance can
 * use any field without null checks.
 */
public final class MyDepositBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextViewMedium desc;

  @NonNull
  public final CardView father;

  @NonNull
  public final TextViewRegular fullDesc;

  /**
   * Looked up by R.id.ic_loan, the same ID the credit layout uses; lookups search only inside the
   * given root, so sharing the ID across layouts does not clash.
   */
  @NonNull
  public final AppCompatImageView icLoan;

  @NonNull
  public final TextViewMedium title;

  @NonNull
  public final TextViewMedium yearInterest;

  private MyDepositBinding(@NonNull CardView rootView, @NonNull MaterialButton btnContinue,
      @NonNull TextViewMedium desc, @NonNull CardView father, @NonNull TextViewRegular fullDesc,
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.my_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDepositBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block on the first null lookup leaves id set to that view's ID, which
    // the code after the block turns into the error message.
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

      // The root doubles as father, so it is never searched for and cannot trigger the missing-ID
      // error; a root of another type fails at this cast.
      CardView father = (CardView) rootView;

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

      // Reached only after all six lookups succeed, so the constructor always receives non-null
      // views.
      return new MyDepositBinding((CardView) rootView, btnContinue, desc, father, fullDesc, icLoan,
          title, yearInterest);
    }
    // getResourceName gives a readable name such as package:id/full_desc, making the thrown
    // message point at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
