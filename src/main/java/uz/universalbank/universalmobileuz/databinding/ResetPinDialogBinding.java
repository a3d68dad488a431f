/*
 * Binds the reset_pin_dialog layout: a ConstraintLayout root, also exposed as father, and three
 * TextViewMedium children for cancel, delete and rename. inflate creates the root and passes it to
 * bind. bind finds cancel_tv, delete_tv and tv_rename in that order and builds the holder only if
 * all three are present; otherwise it throws with the missing id's name.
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

public final class ResetPinDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewMedium cancelTv;

  @NonNull
  public final TextViewMedium deleteTv;

  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final TextViewMedium tvRename;

  private ResetPinDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewMedium cancelTv, @NonNull TextViewMedium deleteTv,
      @NonNull ConstraintLayout father, @NonNull TextViewMedium tvRename) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.deleteTv = deleteTv;
    this.father = father;
    this.tvRename = tvRename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching happens through addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.reset_pin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPinDialogBinding bind(@NonNull View rootView) {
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

      // The root cast falls between lookups, so a missing cancel_tv or delete_tv is reported
      // before a wrong root type would raise ClassCastException.
      ConstraintLayout father = (ConstraintLayout) rootView;

      // If tv_rename is absent, id holds R.id.tv_rename when the block is left.
      id = R.id.tv_rename;
      TextViewMedium tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      return new ResetPinDialogBinding((ConstraintLayout) rootView, cancelTv, deleteTv, father,
          tvRename);
    }
    // Names the missing view in the exception message by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
