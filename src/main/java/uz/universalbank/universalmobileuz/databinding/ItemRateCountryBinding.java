/*
 * Binds the item_rate_country layout: a ConstraintLayout root with a flag image, a second image
 * and a rate label. inflate builds the tree and passes it to bind. bind casts the root, then looks
 * up ic_flag, ic_yes and tv_rate in that order. It returns a binding only when all three are
 * present; otherwise it throws with the first missing id's resource name.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class ItemRateCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; it is set from the cast root, not found by id.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final AppCompatImageView icFlag;

  @NonNull
  public final AppCompatImageView icYes;

  @NonNull
  public final TextViewRegular tvRate;

  private ItemRateCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout father, @NonNull AppCompatImageView icFlag,
      @NonNull AppCompatImageView icYes, @NonNull TextViewRegular tvRate) {
    this.rootView = rootView;
    this.father = father;
    this.icFlag = icFlag;
    this.icYes = icYes;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRateCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRateCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and is added by addView only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rate_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRateCountryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child lookup.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.ic_flag;
      AppCompatImageView icFlag = ViewBindings.findChildViewById(rootView, id);
      if (icFlag == null) {
        break missingId;
      }

      id = R.id.ic_yes;
      // Both image views use the same type but separate ids, so a layout holding only one of them
      // fails at whichever id is absent.
      AppCompatImageView icYes = ViewBindings.findChildViewById(rootView, id);
      if (icYes == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextViewRegular tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      return new ItemRateCountryBinding((ConstraintLayout) rootView, father, icFlag, icYes, tvRate);
    }
    // If ic_flag and ic_yes are found but tv_rate is not, id is R.id.tv_rate here, and the
    // exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
