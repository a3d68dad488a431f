/*
 * Inflates dialog_bottom_sheet_info, whose root is a LinearLayoutCompat, and binds eight
 * LinearLayoutCompat rows from it by id, plus fatherBottomSheet, which is the root itself. bind
 * checks the eight ids in declaration order and throws a NullPointerException naming the first
 * missing one. Because every bound view has the same type, the lookups catch a missing id but not
 * a row given another row's id.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;

public final class DialogBottomSheetInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat blockCard;

  @NonNull
  public final LinearLayoutCompat cardLimits;

  @NonNull
  public final LinearLayoutCompat deleteCard;

  @NonNull
  public final LinearLayoutCompat editCard;

  /**
   * Same object as rootView; bind assigns it from the root without a lookup.
   */
  @NonNull
  public final LinearLayoutCompat fatherBottomSheet;

  @NonNull
  public final LinearLayoutCompat informationCard;

  @NonNull
  public final LinearLayoutCompat monitoringCard;

  @NonNull
  public final LinearLayoutCompat resetPinCode;

  @NonNull
  public final LinearLayoutCompat setPrimaryCard;

  private DialogBottomSheetInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat blockCard, @NonNull LinearLayoutCompat cardLimits,
      @NonNull LinearLayoutCompat deleteCard, @NonNull LinearLayoutCompat editCard,
      @NonNull LinearLayoutCompat fatherBottomSheet,
      @NonNull LinearLayoutCompat informationCard, @NonNull LinearLayoutCompat monitoringCard,
      @NonNull LinearLayoutCompat resetPinCode, @NonNull LinearLayoutCompat setPrimaryCard) {
    this.rootView = rootView;
    this.blockCard = blockCard;
    this.cardLimits = cardLimits;
    this.deleteCard = deleteCard;
    this.editCard = editCard;
    this.fatherBottomSheet = fatherBottomSheet;
    this.informationCard = informationCard;
    this.monitoringCard = monitoringCard;
    this.resetPinCode = resetPinCode;
    this.setPrimaryCard = setPrimaryCard;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false guarantees that root is the layout's own LinearLayoutCompat,
    // which bind casts and aliases as fatherBottomSheet.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_info, parent, false);
    if (attachToParent) {
      // Calling addView requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break carries the id that failed. For example, if
      // only monitoring_card is absent, the five lookups before it succeed and the exception names
      // monitoring_card.
      id = R.id.block_card;
      LinearLayoutCompat blockCard = ViewBindings.findChildViewById(rootView, id);
      if (blockCard == null) {
        break missingId;
      }

      id = R.id.card_limits;
      LinearLayoutCompat cardLimits = ViewBindings.findChildViewById(rootView, id);
      if (cardLimits == null) {
        break missingId;
      }

      id = R.id.delete_card;
      LinearLayoutCompat deleteCard = ViewBindings.findChildViewById(rootView, id);
      if (deleteCard == null) {
        break missingId;
      }

      id = R.id.edit_card;
      LinearLayoutCompat editCard = ViewBindings.findChildViewById(rootView, id);
      if (editCard == null) {
        break missingId;
      }

      // Needs no lookup and cannot break the block; it throws ClassCastException if the root is
      // not a LinearLayoutCompat.
      LinearLayoutCompat fatherBottomSheet = (LinearLayoutCompat) rootView;

      id = R.id.information_card;
      LinearLayoutCompat informationCard = ViewBindings.findChildViewById(rootView, id);
      if (informationCard == null) {
        break missingId;
      }

      id = R.id.monitoring_card;
      LinearLayoutCompat monitoringCard = ViewBindings.findChildViewById(rootView, id);
      if (monitoringCard == null) {
        break missingId;
      }

      id = R.id.reset_pin_code;
      LinearLayoutCompat resetPinCode = ViewBindings.findChildViewById(rootView, id);
      if (resetPinCode == null) {
        break missingId;
      }

      id = R.id.set_primary_card;
      LinearLayoutCompat setPrimaryCard = ViewBindings.findChildViewById(rootView, id);
      if (setPrimaryCard == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; rootView and fatherBottomSheet are passed
      // as the same object.
      return new DialogBottomSheetInfoBinding((LinearLayoutCompat) rootView, blockCard, cardLimits,
          deleteCard, editCard, fatherBottomSheet, informationCard, monitoringCard, resetPinCode,
          setPrimaryCard);
    }
    // Only a break reaches this line. getResourceName turns the stored id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
