/*
 * Binds the transfer screen's layout to typed view references, so callers reach each widget
 * without repeated id lookups. Either inflate overload inflates the layout and hands the resulting
 * root to bind, and bind can also be called directly on a root that is already inflated. bind
 * looks up every required child in a fixed order. If all are present it passes them to the private
 * constructor, which stores them in final fields; if any is absent it throws rather than returning
 * a partly filled binding. Once built, the binding holds no other state, and getRoot returns the
 * same root view that bind received.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.CardEditText;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;
import uz.universalbank.universalmobileuz.utils.ui.EditTextWithSuffix;

/**
 * Instances come only from bind, which checks every lookup before construction, so each public
 * field is non-null once an object exists.
 */
public final class FragmentTransferBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView availableBanks;

  @NonNull
  public final TextViewRegular betweenBanks;

  @NonNull
  public final CardView blockAmount;

  @NonNull
  public final CardView blockTransferFrom;

  @NonNull
  public final CardView blockTransferTo;

  @NonNull
  public final LinearLayoutCompat btnContinue;

  @NonNull
  public final CardEditText cardEt;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayoutCompat disable;

  @NonNull
  public final EditTextWithSuffix etAmount;

  /**
   * Not found by id like the other fields: bind assigns the root view itself here, so this field
   * and getRoot refer to one object.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final TextViewMedium headerCardName;

  @NonNull
  public final LinearLayoutCompat holderInfo;

  @NonNull
  public final AppCompatImageView icAmount;

  @NonNull
  public final AppCompatImageView icDownload;

  @NonNull
  public final AppCompatImageView icUpload;

  @NonNull
  public final TextViewRegular interest;

  @NonNull
  public final TextViewRegular limit;

  @NonNull
  public final TextViewRegular name;

  @NonNull
  public final CardView receiver;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewRegular tvBetweenBanks;

  @NonNull
  public final TextViewRegular tvCardNumber;

  @NonNull
  public final TextViewRegular tvInterest;

  @NonNull
  public final TextViewRegular tvLimit;

  @NonNull
  public final TextViewRegular tvOwnerLabel;

  /**
   * Only reached from bind after every lookup has succeeded, so each argument is non-null; the
   * constructor just stores the references and does no view work.
   */
  private FragmentTransferBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView availableBanks, @NonNull TextViewRegular betweenBanks,
      @NonNull CardView blockAmount, @NonNull CardView blockTransferFrom,
      @NonNull CardView blockTransferTo, @NonNull LinearLayoutCompat btnContinue,
      @NonNull CardEditText cardEt, @NonNull ConstraintLayout content,
      @NonNull LinearLayoutCompat disable, @NonNull EditTextWithSuffix etAmount,
      @NonNull ConstraintLayout father, @NonNull TextViewMedium headerCardName,
      @NonNull LinearLayoutCompat holderInfo, @NonNull AppCompatImageView icAmount,
      @NonNull AppCompatImageView icDownload, @NonNull AppCompatImageView icUpload,
      @NonNull TextViewRegular interest, @NonNull TextViewRegular limit, @NonNull TextViewRegular name,
      @NonNull CardView receiver, @NonNull NestedScrollView scrollview, @NonNull Toolbar toolbar,
      @NonNull TextViewRegular tvBetweenBanks, @NonNull TextViewRegular tvCardNumber,
      @NonNull TextViewRegular tvInterest, @NonNull TextViewRegular tvLimit,
      @NonNull TextViewRegular tvOwnerLabel) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.availableBanks = availableBanks;
    this.betweenBanks = betweenBanks;
    this.blockAmount = blockAmount;
    this.blockTransferFrom = blockTransferFrom;
    this.blockTransferTo = blockTransferTo;
    this.btnContinue = btnContinue;
    this.cardEt = cardEt;
    this.content = content;
    this.disable = disable;
    this.etAmount = etAmount;
    this.father = father;
    this.headerCardName = headerCardName;
    this.holderInfo = holderInfo;
    this.icAmount = icAmount;
    this.icDownload = icDownload;
    this.icUpload = icUpload;
    this.interest = interest;
    this.limit = limit;
    this.name = name;
    this.receiver = receiver;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.tvBetweenBanks = tvBetweenBanks;
    this.tvCardNumber = tvCardNumber;
    this.tvInterest = tvInterest;
    this.tvLimit = tvLimit;
    this.tvOwnerLabel = tvOwnerLabel;
  }

  /**
   * Returns the narrower ConstraintLayout type, which Java allows as a covariant override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater cannot derive layout params for the root from a container,
   * and the new view is left detached.
   */
  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, because inflating with true would return the parent instead of the
    // layout root, and bind needs the root. The parent is still passed so that the root gets
    // layout params suited to it, and attachment is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from the transfer layout, whether it came through inflate or from
   * elsewhere. The root must be a ConstraintLayout, or the casts further down throw
   * ClassCastException.
   */
  @NonNull
  public static FragmentTransferBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // missing.
    int id;
    // In this labelled block, a failed lookup breaks out past the return, skips the remaining
    // lookups and lands on the exception code. Only a full pass reaches the constructor.
    missingId: {
      id = R.id.appBar;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // yields null when no view carries the id. The lookups run in field order, so if both
      // card_et and tv_limit were absent, the error would name card_et.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.available_banks;
      AppCompatImageView availableBanks = ViewBindings.findChildViewById(rootView, id);
      if (availableBanks == null) {
        break missingId;
      }

      id = R.id.between_banks;
      TextViewRegular betweenBanks = ViewBindings.findChildViewById(rootView, id);
      if (betweenBanks == null) {
        break missingId;
      }

      id = R.id.block_amount;
      CardView blockAmount = ViewBindings.findChildViewById(rootView, id);
      if (blockAmount == null) {
        break missingId;
      }

      id = R.id.block_transfer_from;
      CardView blockTransferFrom = ViewBindings.findChildViewById(rootView, id);
      if (blockTransferFrom == null) {
        break missingId;
      }

      id = R.id.block_transfer_to;
      CardView blockTransferTo = ViewBindings.findChildViewById(rootView, id);
      if (blockTransferTo == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      LinearLayoutCompat btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.card_et;
      CardEditText cardEt = ViewBindings.findChildViewById(rootView, id);
      if (cardEt == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.disable;
      LinearLayoutCompat disable = ViewBindings.findChildViewById(rootView, id);
      if (disable == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditTextWithSuffix etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      // The root is the container the other views are found inside, so it is taken by cast rather
      // than looked up; the same object becomes both father and rootView.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.header_card_name;
      TextViewMedium headerCardName = ViewBindings.findChildViewById(rootView, id);
      if (headerCardName == null) {
        break missingId;
      }

      id = R.id.holder_info;
      LinearLayoutCompat holderInfo = ViewBindings.findChildViewById(rootView, id);
      if (holderInfo == null) {
        break missingId;
      }

      id = R.id.ic_amount;
      AppCompatImageView icAmount = ViewBindings.findChildViewById(rootView, id);
      if (icAmount == null) {
        break missingId;
      }

      id = R.id.ic_download;
      AppCompatImageView icDownload = ViewBindings.findChildViewById(rootView, id);
      if (icDownload == null) {
        break missingId;
      }

      id = R.id.ic_upload;
      AppCompatImageView icUpload = ViewBindings.findChildViewById(rootView, id);
      if (icUpload == null) {
        break missingId;
      }

      id = R.id.interest;
      TextViewRegular interest = ViewBindings.findChildViewById(rootView, id);
      if (interest == null) {
        break missingId;
      }

      id = R.id.limit;
      TextViewRegular limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewRegular name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.receiver;
      CardView receiver = ViewBindings.findChildViewById(rootView, id);
      if (receiver == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // Unlike the other ids, this one is read from the R class of the info.androidhive.barcode
      // package rather than from the app's own R.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_between_banks;
      TextViewRegular tvBetweenBanks = ViewBindings.findChildViewById(rootView, id);
      if (tvBetweenBanks == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextViewRegular tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_interest;
      TextViewRegular tvInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextViewRegular tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_owner_label;
      TextViewRegular tvOwnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerLabel == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. Arguments must follow the constructor's
      // parameter order, because many share a type: swapping two TextViewRegular arguments would
      // still compile but would bind the wrong widgets.
      return new FragmentTransferBinding((ConstraintLayout) rootView, appBar, availableBanks,
          betweenBanks, blockAmount, blockTransferFrom, blockTransferTo, btnContinue, cardEt,
          content, disable, etAmount, father, headerCardName, holderInfo, icAmount, icDownload,
          icUpload, interest, limit, name, receiver, scrollview, toolbar, tvBetweenBanks,
          tvCardNumber, tvInterest, tvLimit, tvOwnerLabel);
    }
    // Only reached after a break. getResourceName turns the failed id into its package:type/entry
    // form, so a missing tv_limit gives a message ending in id/tv_limit. If the id has no resource
    // entry, getResourceName throws Resources.NotFoundException instead of this
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
