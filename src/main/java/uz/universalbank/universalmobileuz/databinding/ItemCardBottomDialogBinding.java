/*
 * Binds the views of the item_card_bottom_dialog layout to typed, final fields so callers reach
 * them without repeated id lookups. The inflate methods create the view tree and then call bind.
 * You can also call bind directly on a tree that is already inflated. bind resolves each required
 * child by id, in field order, and either builds the holder or throws naming the first id it could
 * not find. The root CardView is returned by getRoot and is also exposed as blockItemCard.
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
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class ItemCardBottomDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewMedium balance;

  @NonNull
  public final AppCompatImageView bg;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same CardView object.
   */
  @NonNull
  public final CardView blockItemCard;

  @NonNull
  public final ConstraintLayout contentSum;

  @NonNull
  public final TextViewRegular headerSumCard;

  @NonNull
  public final AppCompatImageView icUpload;

  @NonNull
  public final TextViewRegular status;

  @NonNull
  public final TextViewRegular tvSumCard;

  private ItemCardBottomDialogBinding(@NonNull CardView rootView, @NonNull TextViewMedium balance,
      @NonNull AppCompatImageView bg, @NonNull CardView blockItemCard,
      @NonNull ConstraintLayout contentSum, @NonNull TextViewRegular headerSumCard,
      @NonNull AppCompatImageView icUpload, @NonNull TextViewRegular status,
      @NonNull TextViewRegular tvSumCard) {
    this.rootView = rootView;
    this.balance = balance;
    this.bg = bg;
    this.blockItemCard = blockItemCard;
    this.contentSum = contentSum;
    this.headerSumCard = headerSumCard;
    this.icUpload = icUpload;
    this.status = status;
    this.tvSumCard = tvSumCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to turn the root's layout_ attributes into
    // LayoutParams. The returned root is detached, and the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attaching is
    // always done by the explicit addView below. Passing attachToParent true with a null parent
    // therefore throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_card_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBottomDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that failed.
    // If both bg and status are absent, only bg is reported, because bg is checked first.
    missingId: {
      id = R.id.balance;
      TextViewMedium balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView and never matches the root itself, so the
      // root is taken by cast. A root that is not a CardView throws ClassCastException here.
      CardView blockItemCard = (CardView) rootView;

      id = R.id.content_sum;
      ConstraintLayout contentSum = ViewBindings.findChildViewById(rootView, id);
      if (contentSum == null) {
        break missingId;
      }

      id = R.id.header_sum_card;
      TextViewRegular headerSumCard = ViewBindings.findChildViewById(rootView, id);
      if (headerSumCard == null) {
        break missingId;
      }

      id = R.id.ic_upload;
      AppCompatImageView icUpload = ViewBindings.findChildViewById(rootView, id);
      if (icUpload == null) {
        break missingId;
      }

      id = R.id.status;
      TextViewRegular status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_sum_card;
      TextViewRegular tvSumCard = ViewBindings.findChildViewById(rootView, id);
      if (tvSumCard == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so all arguments are non-null as the field
      // annotations promise.
      return new ItemCardBottomDialogBinding((CardView) rootView, balance, bg, blockItemCard,
          contentSum, headerSumCard, icUpload, status, tvSumCard);
    }
    // getResourceName returns the package:type/name form, so a missing tv_sum_card produces a
    // message ending in id/tv_sum_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
