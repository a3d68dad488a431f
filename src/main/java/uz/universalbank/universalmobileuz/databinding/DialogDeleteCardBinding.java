/*
 * Binds the dialog_delete_card layout: three TextViewMedium views and one TextViewRegular under a
 * ConstraintLayout root. inflate builds the tree and hands the root to bind, which checks each
 * required id in turn and throws on the first absent one, otherwise storing every view in a final
 * field.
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

public final class DialogDeleteCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewMedium cancelTv;

  @NonNull
  public final TextViewMedium deleteTv;

  @NonNull
  public final ConstraintLayout father;

  /**
   * Typed as TextViewRegular; the lookup's result is cast to this class, so the view with id
   * rename_et_layout must be one.
   */
  @NonNull
  public final TextViewRegular renameEtLayout;

  @NonNull
  public final TextViewMedium tvRename;

  /**
   * Reached only from bind with every view found, so none of these fields is ever null.
   */
  private DialogDeleteCardBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogDeleteCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, as addView is called on it; inflating
   * with attachToRoot false keeps the return value the layout root.
   */
  @NonNull
  public static DialogDeleteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCardBinding bind(@NonNull View rootView) {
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

      // Cast, not looked up; this runs only after cancel_tv and delete_tv are found, so a root of
      // the wrong class is reported only then, as ClassCastException.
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

      return new DialogDeleteCardBinding((ConstraintLayout) rootView, cancelTv, deleteTv, father,
          renameEtLayout, tvRename);
    }
    // id holds the failing id: with only tv_rename absent, the message names tv_rename.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
