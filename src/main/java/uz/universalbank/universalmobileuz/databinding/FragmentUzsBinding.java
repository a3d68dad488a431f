/*
 * Holds typed references to the views of the fragment_uzs layout, with the same fields, lookup
 * order and failure behaviour as FragmentUsdBinding; only the layout resource differs. Inflate
 * creates the tree and calls bind, or bind is called on an existing tree. It finds thirteen
 * required children, then calls the private constructor. A missing id stops construction with an
 * exception naming that id.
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

public final class FragmentUzsBinding implements ViewBinding {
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

  /**
   * Reached only from bind once every lookup is non-null, so no field can hold null.
   */
  private FragmentUzsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout father,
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
  public static FragmentUzsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is inflated without layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUzsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater call; parent only shapes the root's layout
    // params, and the explicit addView handles attaching.
    View root = inflater.inflate(R.layout.fragment_uzs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate ends in bind, so a layout lacking a listed id fails here rather than later
    // when a field is used.
    return bind(root);
  }

  @NonNull
  public static FragmentUzsBinding bind(@NonNull View rootView) {
    // Casting first means a root of another type throws ClassCastException before any lookup, so
    // no missing-id message is produced in that case.
    ConstraintLayout father = (ConstraintLayout) rootView;

    // Overwritten before each lookup; on failure it holds the id that was not found.
    int id;
    // Labelled block: any null result breaks to the throw after it, and checks stop at the first
    // gap. If tv_amount and tv_positive are both absent, only tv_amount is named.
    missingId: {
      id = R.id.general_balance_layout;
      // The generic lookup casts to ConstraintLayout on assignment; a view with this id but
      // another type throws ClassCastException, not the missing-id error.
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

      return new FragmentUzsBinding((ConstraintLayout) rootView, father, generalBalanceLayout,
          icCard, icDownload, icTimes, icUpload, negativeLayout, positiveLayout, tvAmount,
          tvAmountType, tvGeneralBalance, tvNegative, tvPositive, tvTimes);
    }
    // Builds the readable package:id/entry name, for example "<package>:id/ic_upload" when
    // ic_upload is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets a fully built binding or this exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
