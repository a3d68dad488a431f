/*
 * Binds the item_monitoring_card layout to typed fields for its CardView root, three image views,
 * a checkbox, an inner ConstraintLayout and two text views. Either inflate overload builds the
 * tree and calls bind. bind finds seven children by id in a fixed order and stops at the first one
 * missing, naming it in an exception. The root is exposed both through getRoot and as
 * blockItemCard, so those two always hold the same object. A binding is immutable once built, and
 * bind is the only path to the private constructor.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewBold;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;

public final class ItemMonitoringCardBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; blockItemCard holds the same CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final CardView blockItemCard;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ConstraintLayout contentSum;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final TextViewBold headerSumCard;

  @NonNull
  public final AppCompatImageView icUpload;

  @NonNull
  public final TextViewMedium tvSumCard;

  /**
   * Each argument has already passed a null check in bind, which matches the NonNull annotations
   * on the fields.
   */
  private ItemMonitoringCardBinding(@NonNull CardView rootView, @NonNull AppCompatImageView bg,
      @NonNull CardView blockItemCard, @NonNull AppCompatCheckBox checkbox,
      @NonNull ConstraintLayout contentSum, @NonNull AppCompatImageView cover,
      @NonNull TextViewBold headerSumCard, @NonNull AppCompatImageView icUpload,
      @NonNull TextViewMedium tvSumCard) {
    this.rootView = rootView;
    this.bg = bg;
    this.blockItemCard = blockItemCard;
    this.checkbox = checkbox;
    this.contentSum = contentSum;
    this.cover = cover;
    this.headerSumCard = headerSumCard;
    this.icUpload = icUpload;
    this.tvSumCard = tvSumCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitoringCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonitoringCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With no parent the root's layout_ attributes are dropped; with a parent they are applied,
    // but the view is only added if attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_monitoring_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitoringCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from bg down to tv_sum_card, and id always holds the id of the step that broke
    // out. If cover is missing, the message names cover, and header_sum_card, ic_upload and
    // tv_sum_card are not searched.
    missingId: {
      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // Taken from the root by a cast because findChildViewById looks only at descendants, never
      // at the root view itself.
      CardView blockItemCard = (CardView) rootView;

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.content_sum;
      // findChildViewById returns whatever type is assigned to, so a view with this id that is not
      // a ConstraintLayout throws ClassCastException here instead of breaking out.
      ConstraintLayout contentSum = ViewBindings.findChildViewById(rootView, id);
      if (contentSum == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.header_sum_card;
      TextViewBold headerSumCard = ViewBindings.findChildViewById(rootView, id);
      if (headerSumCard == null) {
        break missingId;
      }

      id = R.id.ic_upload;
      AppCompatImageView icUpload = ViewBindings.findChildViewById(rootView, id);
      if (icUpload == null) {
        break missingId;
      }

      id = R.id.tv_sum_card;
      TextViewMedium tvSumCard = ViewBindings.findChildViewById(rootView, id);
      if (tvSumCard == null) {
        break missingId;
      }

      return new ItemMonitoringCardBinding((CardView) rootView, bg, blockItemCard, checkbox,
          contentSum, cover, headerSumCard, icUpload, tvSumCard);
    }
    // The id is resolved to its resource name only on failure, so a successful bind does no string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
