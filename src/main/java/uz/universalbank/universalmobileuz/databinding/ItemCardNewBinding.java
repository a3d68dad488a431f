/*
 * Binds the views of the item_card_new layout to typed, final fields, one per child view, so
 * callers reach them without repeated id lookups. Callers either inflate the layout through one of
 * the two inflate methods, which hand the new tree to bind, or call bind on a tree they already
 * hold. bind looks up every child field by id under the root in a fixed order and stops at the
 * first one that is absent, throwing an exception that names it. Only when all are found does it
 * call the private constructor, so a binding instance never holds a null view. The root is a
 * ConstraintLayout, and father is a separate CardView found among its descendants.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewNavigoBold;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class ItemCardNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewMedium amountType;

  @NonNull
  public final AppCompatImageView bkg;

  @NonNull
  public final TextViewNavigoBold cardAmount;

  @NonNull
  public final TextViewRegular cardExpiration;

  @NonNull
  public final TextViewMedium cardName;

  @NonNull
  public final TextViewRegular cardNumber;

  @NonNull
  public final TextViewRegular cardType;

  @NonNull
  public final ConstraintLayout faceBlock;

  /**
   * Looked up by id like the other children, so this is a CardView somewhere below the root, never
   * the root itself.
   */
  @NonNull
  public final CardView father;

  @NonNull
  public final AppCompatImageView icLock;

  @NonNull
  public final AppCompatImageView icUzcard;

  @NonNull
  public final AppCompatImageView options;

  @NonNull
  public final LinearLayoutCompat smsNoCallNumber;

  @NonNull
  public final TextViewRegular textStatus;

  @NonNull
  public final TextViewMedium tvActivate;

  @NonNull
  public final TextViewMedium tvLock;

  @NonNull
  public final CardView uzcardStatus;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling.
   */
  private ItemCardNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewMedium amountType, @NonNull AppCompatImageView bkg,
      @NonNull TextViewNavigoBold cardAmount, @NonNull TextViewRegular cardExpiration,
      @NonNull TextViewMedium cardName, @NonNull TextViewRegular cardNumber,
      @NonNull TextViewRegular cardType, @NonNull ConstraintLayout faceBlock,
      @NonNull CardView father, @NonNull AppCompatImageView icLock,
      @NonNull AppCompatImageView icUzcard, @NonNull AppCompatImageView options,
      @NonNull LinearLayoutCompat smsNoCallNumber, @NonNull TextViewRegular textStatus,
      @NonNull TextViewMedium tvActivate, @NonNull TextViewMedium tvLock,
      @NonNull CardView uzcardStatus) {
    this.rootView = rootView;
    this.amountType = amountType;
    this.bkg = bkg;
    this.cardAmount = cardAmount;
    this.cardExpiration = cardExpiration;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.cardType = cardType;
    this.faceBlock = faceBlock;
    this.father = father;
    this.icLock = icLock;
    this.icUzcard = icUzcard;
    this.options = options;
    this.smsNoCallNumber = smsNoCallNumber;
    this.textStatus = textStatus;
    this.tvActivate = tvActivate;
    this.tvLock = tvLock;
    this.uzcardStatus = uzcardStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to become LayoutParams,
    // and the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attaching is left to the addView below.
    // attachToParent true with a null parent therefore fails with NullPointerException at that
    // call.
    View root = inflater.inflate(R.layout.item_card_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup first writes its id into id and only then searches, so after a break id names
    // the failed view. For example, if card_name and tv_lock are both absent, the break happens at
    // card_name and tv_lock is never checked.
    missingId: {
      id = R.id.amount_type;
      TextViewMedium amountType = ViewBindings.findChildViewById(rootView, id);
      if (amountType == null) {
        break missingId;
      }

      id = R.id.bkg;
      AppCompatImageView bkg = ViewBindings.findChildViewById(rootView, id);
      if (bkg == null) {
        break missingId;
      }

      id = R.id.card_amount;
      TextViewNavigoBold cardAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardAmount == null) {
        break missingId;
      }

      id = R.id.card_expiration;
      TextViewRegular cardExpiration = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiration == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextViewMedium cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextViewRegular cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_type;
      TextViewRegular cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.face_block;
      ConstraintLayout faceBlock = ViewBindings.findChildViewById(rootView, id);
      if (faceBlock == null) {
        break missingId;
      }

      id = R.id.father;
      CardView father = ViewBindings.findChildViewById(rootView, id);
      if (father == null) {
        break missingId;
      }

      id = R.id.ic_lock;
      AppCompatImageView icLock = ViewBindings.findChildViewById(rootView, id);
      if (icLock == null) {
        break missingId;
      }

      id = R.id.ic_uzcard;
      AppCompatImageView icUzcard = ViewBindings.findChildViewById(rootView, id);
      if (icUzcard == null) {
        break missingId;
      }

      id = R.id.options;
      AppCompatImageView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.sms_no_call_number;
      LinearLayoutCompat smsNoCallNumber = ViewBindings.findChildViewById(rootView, id);
      if (smsNoCallNumber == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextViewRegular textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.tv_activate;
      TextViewMedium tvActivate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivate == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextViewMedium tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.uzcard_status;
      CardView uzcardStatus = ViewBindings.findChildViewById(rootView, id);
      if (uzcardStatus == null) {
        break missingId;
      }

      // The cast is the only check on the root's type; a root of any other class throws
      // ClassCastException here even though all children were found.
      return new ItemCardNewBinding((ConstraintLayout) rootView, amountType, bkg, cardAmount,
          cardExpiration, cardName, cardNumber, cardType, faceBlock, father, icLock, icUzcard,
          options, smsNoCallNumber, textStatus, tvActivate, tvLock, uzcardStatus);
    }
    // getResourceName gives the package:id/name form, so a missing uzcard_status yields a message
    // ending in id/uzcard_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
