/*
 * Gives typed access to the dialog_logout layout: three medium-weight text views, one regular text
 * view, and the ConstraintLayout root, which is exposed both through getRoot and as father.
 * inflate builds the tree and calls bind. bind searches the root's children for the four ids in
 * order and either returns the filled holder or throws for the first one it cannot find.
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

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewMedium cancelTv;

  /**
   * Set to the root itself rather than to a child found by id, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final TextViewMedium logoutTv;

  @NonNull
  public final TextViewRegular renameEtLayout;

  @NonNull
  public final TextViewMedium tvRename;

  private DialogLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewMedium cancelTv, @NonNull ConstraintLayout father,
      @NonNull TextViewMedium logoutTv, @NonNull TextViewRegular renameEtLayout,
      @NonNull TextViewMedium tvRename) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.father = father;
    this.logoutTv = logoutTv;
    this.renameEtLayout = renameEtLayout;
    this.tvRename = tvRename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind. addView is then
    // called by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If cancel_tv and logout_tv exist but rename_et_layout does not, id still holds
    // rename_et_layout at the break, and that name goes into the message. tv_rename is never
    // looked up.
    missingId: {
      id = R.id.cancel_tv;
      TextViewMedium cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      // No lookup or null check happens here: the root is cast directly. If the root is not a
      // ConstraintLayout, this throws ClassCastException instead of reaching the missing-id path.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.logout_tv;
      TextViewMedium logoutTv = ViewBindings.findChildViewById(rootView, id);
      if (logoutTv == null) {
        break missingId;
      }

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

      return new DialogLogoutBinding((ConstraintLayout) rootView, cancelTv, father, logoutTv,
          renameEtLayout, tvRename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
