/*
 * Binds the item_child_card layout to typed, final fields for a CardView root and five child
 * views. It has the same shape as ItemCardBottomDialogBinding but without headerSumCard and
 * tvSumCard. The inflate methods create the tree and hand it to bind. bind looks up each child by
 * id in field order and throws naming the first missing one. The root doubles as blockItemCard, so
 * getRoot and that field return the same object.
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

public final class ItemChildCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewMedium balance;

  @NonNull
  public final AppCompatImageView bg;

  /**
   * Assigned the root view itself in bind, not a separate child, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final CardView blockItemCard;

  @NonNull
  public final ConstraintLayout contentSum;

  @NonNull
  public final AppCompatImageView icUpload;

  @NonNull
  public final TextViewRegular status;

  private ItemChildCardBinding(@NonNull CardView rootView, @NonNull TextViewMedium balance,
      @NonNull AppCompatImageView bg, @NonNull CardView blockItemCard,
      @NonNull ConstraintLayout contentSum, @NonNull AppCompatImageView icUpload,
      @NonNull TextViewRegular status) {
    this.rootView = rootView;
    this.balance = balance;
    this.bg = bg;
    this.blockItemCard = blockItemCard;
    this.contentSum = contentSum;
    this.icUpload = icUpload;
    this.status = status;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no LayoutParams from a container and stays unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; the addView below does, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_child_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are written before each search, so a break leaves id naming the failed view. If
    // content_sum and status are both absent, only content_sum is reported.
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

      // findChildViewById searches only beneath the root, so the root is cast instead; a
      // non-CardView root throws ClassCastException at this step, before content_sum is checked.
      CardView blockItemCard = (CardView) rootView;

      id = R.id.content_sum;
      ConstraintLayout contentSum = ViewBindings.findChildViewById(rootView, id);
      if (contentSum == null) {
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

      // Reached only after balance, bg, contentSum, icUpload and status were all found non-null.
      return new ItemChildCardBinding((CardView) rootView, balance, bg, blockItemCard, contentSum,
          icUpload, status);
    }
    // getResourceName returns package:id/name, so a missing ic_upload yields a message ending in
    // id/ic_upload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
