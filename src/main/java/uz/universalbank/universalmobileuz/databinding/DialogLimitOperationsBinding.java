/*
 * Binds the dialog_limit_operations layout, exposing two ConstraintLayout containers, two image
 * views and three text views, plus the root itself. bind resolves the seven children by id and
 * uses the root as father without a lookup, then constructs the holder. inflate only inflates,
 * optionally attaches, and delegates to bind. A single missing child stops binding with a
 * NullPointerException that names its resource id.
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

public final class DialogLimitOperationsBinding implements ViewBinding {
  /**
   * The same object as father, because both are taken from the view handed to bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout delete;

  @NonNull
  public final ConstraintLayout edit;

  /**
   * Unlike the other public fields, this one is not found by id. It is the root cast to
   * LinearLayoutCompat, so father and getRoot() always return the same object.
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

  private DialogLimitOperationsBinding(@NonNull LinearLayoutCompat rootView,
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
  public static DialogLimitOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLimitOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root. Attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_limit_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimitOperationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so the value left in id after a break is the one
    // that failed. A root that lacks only tv_rate_name2 passes six lookups and reports
    // tv_rate_name2.
    missingId: {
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

      // The root is used as father directly. findChildViewById looks only among the root's
      // children, so the root itself is never searched and needs no null check.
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

      return new DialogLimitOperationsBinding((LinearLayoutCompat) rootView, delete, edit, father,
          icImg, icImg2, tempName, tvRateName, tvRateName2);
    }
    // Reached only through a break, so id is always one of the seven ids that were looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
