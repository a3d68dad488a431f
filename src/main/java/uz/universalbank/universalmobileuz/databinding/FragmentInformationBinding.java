/*
 * Holds typed references to the views of the fragment_information layout: card details, status,
 * lock indicators, app bar and toolbar. Callers get an instance in one of two ways: either inflate
 * overload inflates the layout and hands the tree to bind, or they call bind directly on a tree
 * that is already inflated. bind looks up each required child by id in a fixed order and builds
 * the object only when every lookup succeeds. Otherwise it throws, naming the first id it could
 * not find. Each field is set once in the private constructor and never reassigned.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

/**
 * Instances come only from bind, so every public field below is non-null and points into the same
 * view tree that getRoot returns.
 */
public final class FragmentInformationBinding implements ViewBinding {
  /**
   * Top of the inflated tree, which must be a ConstraintLayout because bind casts the view it
   * receives to that type; any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewMedium amountType;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView bkg;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final TextViewMedium cardAmount;

  @NonNull
  public final TextViewMedium cardExpiration;

  @NonNull
  public final TextViewMedium cardName;

  @NonNull
  public final TextViewRegular cardNumber;

  @NonNull
  public final TextViewRegular cardType;

  @NonNull
  public final TextViewRegular cardType2;

  @NonNull
  public final ConstraintLayout faceBlock;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by looking up an id.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final AppCompatImageView icLock;

  @NonNull
  public final AppCompatImageView icUzcard;

  @NonNull
  public final TextViewRegular numberCard;

  @NonNull
  public final AppCompatImageView options;

  @NonNull
  public final TextViewRegular status;

  @NonNull
  public final TextViewRegular textStatus;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewMedium tvLock;

  @NonNull
  public final CardView uzcardStatus;

  /**
   * Stores references without checking them, which is why it is private and reached only from bind
   * after all twenty-one lookups have passed.
   */
  private FragmentInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewMedium amountType, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView bkg, @NonNull ConstraintLayout card,
      @NonNull TextViewMedium cardAmount, @NonNull TextViewMedium cardExpiration,
      @NonNull TextViewMedium cardName, @NonNull TextViewRegular cardNumber,
      @NonNull TextViewRegular cardType, @NonNull TextViewRegular cardType2,
      @NonNull ConstraintLayout faceBlock, @NonNull ConstraintLayout father,
      @NonNull AppCompatImageView icLock, @NonNull AppCompatImageView icUzcard,
      @NonNull TextViewRegular numberCard, @NonNull AppCompatImageView options,
      @NonNull TextViewRegular status, @NonNull TextViewRegular textStatus,
      @NonNull Toolbar toolbar, @NonNull TextViewMedium tvLock, @NonNull CardView uzcardStatus) {
    this.rootView = rootView;
    this.amountType = amountType;
    this.appBar = appBar;
    this.bkg = bkg;
    this.card = card;
    this.cardAmount = cardAmount;
    this.cardExpiration = cardExpiration;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.cardType = cardType;
    this.cardType2 = cardType2;
    this.faceBlock = faceBlock;
    this.father = father;
    this.icLock = icLock;
    this.icUzcard = icUzcard;
    this.numberCard = numberCard;
    this.options = options;
    this.status = status;
    this.textStatus = textStatus;
    this.toolbar = toolbar;
    this.tvLock = tvLock;
    this.uzcardStatus = uzcardStatus;
  }

  /**
   * Returns the top view of the layout, which is the same object as the father field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * until one adds it.
   */
  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching and then adds the root itself, so bind
   * always receives the layout root rather than the parent. When attachToParent is true, parent
   * must be non-null because addView is called on it. With a parent and false, the parent only
   * supplies layout params.
   */
  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored in id just before its search, so when a search returns null the break leaves
   * id holding the missing one. For example, if card_name is absent, the lookups for amount_type
   * through card_expiration succeed, the break fires at card_name, and the message names that
   * resource. Views after the first missing one are never searched, and if rootView is not a
   * ViewGroup every lookup returns null, so amount_type is reported.
   */
  @NonNull
  public static FragmentInformationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The normal exit is the return at the end of this block; the code after the block runs only
    // after a break.
    missingId: {
      id = R.id.amount_type;
      TextViewMedium amountType = ViewBindings.findChildViewById(rootView, id);
      if (amountType == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bkg;
      AppCompatImageView bkg = ViewBindings.findChildViewById(rootView, id);
      if (bkg == null) {
        break missingId;
      }

      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_amount;
      TextViewMedium cardAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardAmount == null) {
        break missingId;
      }

      id = R.id.card_expiration;
      TextViewMedium cardExpiration = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.card_type2;
      TextViewRegular cardType2 = ViewBindings.findChildViewById(rootView, id);
      if (cardType2 == null) {
        break missingId;
      }

      id = R.id.face_block;
      ConstraintLayout faceBlock = ViewBindings.findChildViewById(rootView, id);
      if (faceBlock == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById searches the root's children, not the
      // root itself.
      ConstraintLayout father2 = (ConstraintLayout) rootView;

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

      id = R.id.number_card;
      TextViewRegular numberCard = ViewBindings.findChildViewById(rootView, id);
      if (numberCard == null) {
        break missingId;
      }

      id = R.id.options;
      AppCompatImageView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.status;
      TextViewRegular status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextViewRegular textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // The toolbar id is read from the R class in the info.androidhive.barcode package rather
      // than this app's R; the lookup itself works as for the others.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // Reached only when every lookup succeeded; the root is cast again for the rootView field,
      // so rootView and father hold the same object.
      return new FragmentInformationBinding((ConstraintLayout) rootView, amountType, appBar, bkg,
          card, cardAmount, cardExpiration, cardName, cardNumber, cardType, cardType2, faceBlock,
          father2, icLock, icUzcard, numberCard, options, status, textStatus, toolbar, tvLock,
          uzcardStatus);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message and
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a dedicated type, so callers
    // that catch by type must catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
