/*
 * Binds the check_dialog_url layout: a ConstraintLayout root, two TextViewMedium views and a
 * TextViewRegular found by id. inflate inflates without attaching, optionally attaches to parent,
 * and passes the root to bind. Bind checks the ids in order and throws a NullPointerException
 * naming the first absent one. The father field is the root cast, never a lookup.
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

public final class CheckDialogUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewMedium deleteTv;

  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final TextViewRegular renameEtLayout;

  @NonNull
  public final TextViewMedium tvRename;

  /**
   * bind passes the same ConstraintLayout as both rootView and father.
   */
  private CheckDialogUrlBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewMedium deleteTv, @NonNull ConstraintLayout father,
      @NonNull TextViewRegular renameEtLayout, @NonNull TextViewMedium tvRename) {
    this.rootView = rootView;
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
  public static CheckDialogUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckDialogUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_dialog_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckDialogUrlBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.delete_tv;
      TextViewMedium deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      // This cast sits between lookups but cannot break out; with delete_tv present and
      // rename_et_layout absent, the exception names rename_et_layout.
      ConstraintLayout father = (ConstraintLayout) rootView;

      // If a view with this id exists but is not a TextViewRegular, the assignment throws
      // ClassCastException rather than the missing-view exception.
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

      // Every argument here is non-null, since each lookup's null case broke out before this line.
      return new CheckDialogUrlBinding((ConstraintLayout) rootView, deleteTv, father,
          renameEtLayout, tvRename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
