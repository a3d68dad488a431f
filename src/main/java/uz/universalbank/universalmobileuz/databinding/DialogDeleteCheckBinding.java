/*
 * Binds the dialog_delete_check layout with the same ids and view types as
 * DialogDeleteCardBinding, but inflates its own layout resource. The flow is the same: inflate
 * builds the tree, bind resolves each id in order and throws on the first absent one, and the
 * private constructor keeps the views in final fields.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class DialogDeleteCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewMedium cancelTv;

  @NonNull
  public final TextViewMedium deleteTv;

  /**
   * Set to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final TextViewRegular renameEtLayout;

  @NonNull
  public final TextViewMedium tvRename;

  private DialogDeleteCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewMedium cancelTv, @NonNull TextViewMedium deleteTv,
      @NonNull ConstraintLayout father, @NonNull TextViewRegular renameEtLayout,
      @NonNull TextViewMedium tvRename) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.deleteTv = deleteTv;
    this.father = father;
    this.renameEtLayout = renameEtLayout;
    this.tvRename = tvRename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding on the layout root even when attaching, because attachment is done by
   * addView after an inflate with attachToRoot false; parent must then be non-null.
   */
  @NonNull
  public static DialogDeleteCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root, and the view with id rename_et_layout
   * must be a TextViewRegular, as each lookup result is cast to the declared type.
   */
  @NonNull
  public static DialogDeleteCheckBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextViewMedium cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextViewMedium deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.rename_et_layout;
      TextViewRegular renameEtLayout = ViewBindings.findChildViewById(rootView, id);
      if (renameEtLayout == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextViewMedium tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      return new DialogDeleteCheckBinding((ConstraintLayout) rootView, cancelTv, deleteTv, father,
          renameEtLayout, tvRename);
    }
    // If cancel_tv is absent, the walk stops at once and the message names cancel_tv; no other id
    // is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
