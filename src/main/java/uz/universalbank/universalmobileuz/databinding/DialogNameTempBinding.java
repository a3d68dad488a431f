/*
 * Wraps the dialog_name_temp layout, exposing its ConstraintLayout root (also as father), three
 * medium-weight text views, and a Material text input layout with its edit text. inflate creates
 * the tree and optionally attaches it, then bind looks up the five children by id. bind returns
 * the holder, or throws a NullPointerException naming the first id it could not find.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;

public final class DialogNameTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewMedium cancelTv;

  /**
   * Not searched by id: bind assigns the root cast to ConstraintLayout, so this field and
   * getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout father;

  /**
   * Looked up by its own id through the root's children rather than through phoneNumberLayout, so
   * it resolves wherever it sits below the root.
   */
  @NonNull
  public final TextInputEditText phoneNumberEt;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  @NonNull
  public final TextViewMedium renameTv;

  @NonNull
  public final TextViewMedium tvRename;

  private DialogNameTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewMedium cancelTv, @NonNull ConstraintLayout father,
      @NonNull TextInputEditText phoneNumberEt, @NonNull TextInputLayout phoneNumberLayout,
      @NonNull TextViewMedium renameTv, @NonNull TextViewMedium tvRename) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.father = father;
    this.phoneNumberEt = phoneNumberEt;
    this.phoneNumberLayout = phoneNumberLayout;
    this.renameTv = renameTv;
    this.tvRename = tvRename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNameTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNameTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind. The addView that follows
    // is the only attach step and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_name_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNameTempBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so at a break it names the view that failed. If
    // cancel_tv, phone_number_et and phone_number_layout are present but rename_tv is absent, the
    // message names rename_tv and tv_rename is never checked.
    missingId: {
      id = R.id.cancel_tv;
      TextViewMedium cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      // The root is cast directly with no lookup or null check. A root of another type fails here
      // with ClassCastException.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.phone_number_et;
      TextInputEditText phoneNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEt == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.rename_tv;
      TextViewMedium renameTv = ViewBindings.findChildViewById(rootView, id);
      if (renameTv == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextViewMedium tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      return new DialogNameTempBinding((ConstraintLayout) rootView, cancelTv, father, phoneNumberEt,
          phoneNumberLayout, renameTv, tvRename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
