/*
 * Gives the fragment_create_deposit layout's views to callers as typed, non-null fields, so a
 * fragment can reach them without repeated lookups. Callers either inflate the layout with one of
 * the inflate methods, both of which end in bind, or pass a root that is already inflated straight
 * to bind. bind looks up each required child by id in a fixed order and hands them all to the
 * private constructor. If any child is absent it throws before an object exists, so a binding
 * never holds only some of its views. The root must be a ConstraintLayout, since both getRoot and
 * the father field are typed that way.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;
import uz.universalbank.universalmobileuz.utils.ui.EditTextWithSuffix;

public final class FragmentCreateDepositBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and handed out only through getRoot as the
   * ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is set once, by bind, from a lookup that succeeded, so none is null on a
   * built binding.
   */
  @NonNull
  public final EditTextWithSuffix amount;

  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayoutCompat btnOpenDeposit;

  @NonNull
  public final LinearLayoutCompat calculate;

  @NonNull
  public final CardView cardNumber;

  /**
   * A ConstraintLayout found by id beneath the root, and so a different object from father, which
   * is the root itself.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextViewRegular createDepositMin;

  @NonNull
  public final EditTextWithSuffix etDate;

  /**
   * The same object as rootView: bind takes it by casting the root, not through a child lookup.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final TextViewMedium headerCardName;

  @NonNull
  public final AppCompatImageView icUpload;

  @NonNull
  public final TextInputLayout layoutDate;

  @NonNull
  public final MaterialCardView minSumContainer;

  @NonNull
  public final EditTextWithSuffix percent;

  @NonNull
  public final TextInputLayout percentLayout;

  @NonNull
  public final TextViewRegular text1;

  @NonNull
  public final TextViewRegular text2;

  @NonNull
  public final TextViewRegular textSum;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewRegular tvCardNumber;

  /**
   * Private, so bind is the only way to build one; it stores what bind found and checks nothing
   * itself.
   */
  private FragmentCreateDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextWithSuffix amount, @NonNull TextInputLayout amountLayout,
      @NonNull AppBarLayout appBar, @NonNull LinearLayoutCompat btnOpenDeposit,
      @NonNull LinearLayoutCompat calculate, @NonNull CardView cardNumber,
      @NonNull ConstraintLayout content, @NonNull TextViewRegular createDepositMin,
      @NonNull EditTextWithSuffix etDate, @NonNull ConstraintLayout father,
      @NonNull TextViewMedium headerCardName, @NonNull AppCompatImageView icUpload,
      @NonNull TextInputLayout layoutDate, @NonNull MaterialCardView minSumContainer,
      @NonNull EditTextWithSuffix percent, @NonNull TextInputLayout percentLayout,
      @NonNull TextViewRegular text1, @NonNull TextViewRegular text2,
      @NonNull TextViewRegular textSum, @NonNull Toolbar toolbar,
      @NonNull TextViewRegular tvCardNumber) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountLayout = amountLayout;
    this.appBar = appBar;
    this.btnOpenDeposit = btnOpenDeposit;
    this.calculate = calculate;
    this.cardNumber = cardNumber;
    this.content = content;
    this.createDepositMin = createDepositMin;
    this.etDate = etDate;
    this.father = father;
    this.headerCardName = headerCardName;
    this.icUpload = icUpload;
    this.layoutDate = layoutDate;
    this.minSumContainer = minSumContainer;
    this.percent = percent;
    this.percentLayout = percentLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.textSum = textSum;
    this.toolbar = toolbar;
    this.tvCardNumber = tvCardNumber;
  }

  /**
   * Returns the same object as father, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params from a container;
   * the caller must place the returned root itself.
   */
  @NonNull
  public static FragmentCreateDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is
    // always left to the explicit addView below, so the inflated root, not the parent, is what
    // gets bound.
    View root = inflater.inflate(R.layout.fragment_create_deposit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks a required id fails the same way as a
    // direct bind call.
    return bind(root);
  }

  /**
   * Finds every required child of rootView and throws on the first one that is absent, instead of
   * returning null.
   */
  @NonNull
  public static FragmentCreateDepositBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still names the view that was
      // not found. Lookups run in the order written, so if both amount and et_date were missing,
      // amount is the one reported.
      id = R.id.amount;
      EditTextWithSuffix amount = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.btn_open_deposit;
      LinearLayoutCompat btnOpenDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenDeposit == null) {
        break missingId;
      }

      id = R.id.calculate;
      LinearLayoutCompat calculate = ViewBindings.findChildViewById(rootView, id);
      if (calculate == null) {
        break missingId;
      }

      id = R.id.card_number;
      CardView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.create_deposit_min;
      TextViewRegular createDepositMin = ViewBindings.findChildViewById(rootView, id);
      if (createDepositMin == null) {
        break missingId;
      }

      id = R.id.et_date;
      EditTextWithSuffix etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      // The root itself is father, and findChildViewById searches only below the root, so the root
      // is cast directly. This cast, like the one in the return, throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.headerCardName;
      TextViewMedium headerCardName = ViewBindings.findChildViewById(rootView, id);
      if (headerCardName == null) {
        break missingId;
      }

      id = R.id.ic_upload;
      AppCompatImageView icUpload = ViewBindings.findChildViewById(rootView, id);
      if (icUpload == null) {
        break missingId;
      }

      id = R.id.layout_date;
      TextInputLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.min_sum_container;
      MaterialCardView minSumContainer = ViewBindings.findChildViewById(rootView, id);
      if (minSumContainer == null) {
        break missingId;
      }

      id = R.id.percent;
      EditTextWithSuffix percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.percent_layout;
      TextInputLayout percentLayout = ViewBindings.findChildViewById(rootView, id);
      if (percentLayout == null) {
        break missingId;
      }

      id = R.id.text1;
      TextViewRegular text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextViewRegular text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_sum;
      TextViewRegular textSum = ViewBindings.findChildViewById(rootView, id);
      if (textSum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextViewRegular tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; rootView and father are passed as the same
      // object.
      return new FragmentCreateDepositBinding((ConstraintLayout) rootView, amount, amountLayout,
          appBar, btnOpenDeposit, calculate, cardNumber, content, createDepositMin, etDate, father,
          headerCardName, icUpload, layoutDate, minSumContainer, percent, percentLayout, text1,
          text2, textSum, toolbar, tvCardNumber);
    }
    // This point is reached only through a break, so id holds the missing view's id.
    // getResourceName turns it into the full package:type/entry name, so a missing amount_layout
    // gives a message ending in ":id/amount_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
