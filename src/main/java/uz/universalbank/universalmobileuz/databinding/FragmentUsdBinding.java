/*
 * Holds typed references to the views of the fragment_usd layout so callers can reach them without
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. Bind can also
 * be called on a tree that is already inflated. It resolves thirteen required child views in a
 * fixed order and hands them, with the root, to the private constructor. Fields never change after
 * construction. A layout missing any listed id makes bind throw rather than return a partly filled
 * binding.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewBold;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewNavigoBold;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FragmentUsdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final ConstraintLayout generalBalanceLayout;

  @NonNull
  public final AppCompatImageView icCard;

  @NonNull
  public final AppCompatImageView icDownload;

  @NonNull
  public final AppCompatImageView icTimes;

  @NonNull
  public final AppCompatImageView icUpload;

  @NonNull
  public final CardView negativeLayout;

  @NonNull
  public final CardView positiveLayout;

  @NonNull
  public final TextViewNavigoBold tvAmount;

  @NonNull
  public final TextViewBold tvAmountType;

  @NonNull
  public final TextViewMedium tvGeneralBalance;

  @NonNull
  public final TextViewRegular tvNegative;

  @NonNull
  public final TextViewRegular tvPositive;

  @NonNull
  public final TextViewRegular tvTimes;

  private FragmentUsdBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout father,
      @NonNull ConstraintLayout generalBalanceLayout, @NonNull AppCompatImageView icCard,
      @NonNull AppCompatImageView icDownload, @NonNull AppCompatImageView icTimes,
      @NonNull AppCompatImageView icUpload, @NonNull CardView negativeLayout,
      @NonNull CardView positiveLayout, @NonNull TextViewNavigoBold tvAmount,
      @NonNull TextViewBold tvAmountType, @NonNull TextViewMedium tvGeneralBalance,
      @NonNull TextViewRegular tvNegative, @NonNull TextViewRegular tvPositive,
      @NonNull TextViewRegular tvTimes) {
    this.rootView = rootView;
    this.father = father;
    this.generalBalanceLayout = generalBalanceLayout;
    this.icCard = icCard;
    this.icDownload = icDownload;
    this.icTimes = icTimes;
    this.icUpload = icUpload;
    this.negativeLayout = negativeLayout;
    this.positiveLayout = positiveLayout;
    this.tvAmount = tvAmount;
    this.tvAmountType = tvAmountType;
    this.tvGeneralBalance = tvGeneralBalance;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater itself never attaches; parent only supplies layout params for
    // the root here, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_usd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks one of the listed ids fails at inflate
    // time with the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static FragmentUsdBinding bind(@NonNull View rootView) {
    // Cast before any lookup: a root that is not a ConstraintLayout throws ClassCastException
    // here, before any missing-id check runs.
    ConstraintLayout father = (ConstraintLayout) rootView;

    // Set before each lookup; after a break it still holds the id that failed, which the error
    // message below reports.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw; reaching the return means
    // all thirteen views were found. Only the first missing id in this order is reported: if
    // ic_card and tv_times are both absent, the message names ic_card.
    missingId: {
      id = R.id.general_balance_layout;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but another class throws ClassCastException instead of taking the
      // missing-id path.
      ConstraintLayout generalBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalBalanceLayout == null) {
        break missingId;
      }

      id = R.id.ic_card;
      AppCompatImageView icCard = ViewBindings.findChildViewById(rootView, id);
      if (icCard == null) {
        break missingId;
      }

      id = R.id.ic_download;
      AppCompatImageView icDownload = ViewBindings.findChildViewById(rootView, id);
      if (icDownload == null) {
        break missingId;
      }

      id = R.id.ic_times;
      AppCompatImageView icTimes = ViewBindings.findChildViewById(rootView, id);
      if (icTimes == null) {
        break missingId;
      }

      id = R.id.ic_upload;
      AppCompatImageView icUpload = ViewBindings.findChildViewById(rootView, id);
      if (icUpload == null) {
        break missingId;
      }

      id = R.id.negative_layout;
      CardView negativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (negativeLayout == null) {
        break missingId;
      }

      id = R.id.positive_layout;
      CardView positiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (positiveLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextViewNavigoBold tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_type;
      TextViewBold tvAmountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountType == null) {
        break missingId;
      }

      id = R.id.tv_general_balance;
      TextViewMedium tvGeneralBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralBalance == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextViewRegular tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextViewRegular tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextViewRegular tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      return new FragmentUsdBinding((ConstraintLayout) rootView, father, generalBalanceLayout,
          icCard, icDownload, icTimes, icUpload, negativeLayout, positiveLayout, tvAmount,
          tvAmountType, tvGeneralBalance, tvNegative, tvPositive, tvTimes);
    }
    // getResourceName turns the numeric id into the form package:type/entry, so a missing ic_card
    // gives "Missing required view with ID: <package>:id/ic_card".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller gets either a fully populated binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
