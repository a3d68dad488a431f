/*
 * Inflates dialog_bottom_template and binds two ConstraintLayout children, two AppCompatImageView
 * views, a TextViewMedium and two TextViewRegular views under a LinearLayoutCompat root. inflate
 * hands the root to bind. bind resolves seven ids in declaration order, takes father from the root
 * without a lookup, and throws a NullPointerException naming the first id not found.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class DialogBottomTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout delete;

  @NonNull
  public final ConstraintLayout edit;

  /**
   * Same object as rootView, set by bind from the root itself.
   */
  @NonNull
  public final LinearLayoutCompat father;

  @NonNull
  public final AppCompatImageView icImg;

  @NonNull
  public final AppCompatImageView icImg2;

  @NonNull
  public final TextViewMedium tempName;

  @NonNull
  public final TextViewRegular tvRateName;

  @NonNull
  public final TextViewRegular tvRateName2;

  private DialogBottomTemplateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout delete, @NonNull ConstraintLayout edit,
      @NonNull LinearLayoutCompat father, @NonNull AppCompatImageView icImg,
      @NonNull AppCompatImageView icImg2, @NonNull TextViewMedium tempName,
      @NonNull TextViewRegular tvRateName, @NonNull TextViewRegular tvRateName2) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.father = father;
    this.icImg = icImg;
    this.icImg2 = icImg2;
    this.tempName = tempName;
    this.tvRateName = tvRateName;
    this.tvRateName2 = tvRateName2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the returned view is the layout's root, which bind casts
    // and aliases as father.
    View root = inflater.inflate(R.layout.dialog_bottom_template, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup so that a break leaves the failing id in it. For
      // example, if ic_img2 alone is absent, delete, edit and ic_img resolve and the message names
      // ic_img2.
      id = R.id.delete;
      ConstraintLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ConstraintLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // Taken directly from the root, so it adds no lookup and cannot trigger a break; a root of
      // another type throws ClassCastException here.
      LinearLayoutCompat father = (LinearLayoutCompat) rootView;

      id = R.id.ic_img;
      AppCompatImageView icImg = ViewBindings.findChildViewById(rootView, id);
      if (icImg == null) {
        break missingId;
      }

      id = R.id.ic_img2;
      AppCompatImageView icImg2 = ViewBindings.findChildViewById(rootView, id);
      if (icImg2 == null) {
        break missingId;
      }

      id = R.id.tempName;
      TextViewMedium tempName = ViewBindings.findChildViewById(rootView, id);
      if (tempName == null) {
        break missingId;
      }

      id = R.id.tv_rate_name;
      TextViewRegular tvRateName = ViewBindings.findChildViewById(rootView, id);
      if (tvRateName == null) {
        break missingId;
      }

      id = R.id.tv_rate_name2;
      TextViewRegular tvRateName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRateName2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; rootView and father are the same
      // object.
      return new DialogBottomTemplateBinding((LinearLayoutCompat) rootView, delete, edit, father,
          icImg, icImg2, tempName, tvRateName, tvRateName2);
    }
    // Only a break reaches this line. It turns the stored id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
