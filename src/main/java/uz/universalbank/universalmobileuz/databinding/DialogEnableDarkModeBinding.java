/*
 * Binds the dialog_enable_dark_mode layout: a RadioGroup and three RadioButtons under a
 * LinearLayoutCompat root, the only root here that is not a ConstraintLayout. inflate builds the
 * tree and passes its root to bind, which looks each child up by id and throws on the first absent
 * one; otherwise the constructor keeps every view in a final field.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;

public final class DialogEnableDarkModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadioButton dark;

  /**
   * The root itself, typed as LinearLayoutCompat to match getRoot; bind casts it rather than
   * looking it up.
   */
  @NonNull
  public final LinearLayoutCompat father;

  @NonNull
  public final RadioButton light;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton system;

  private DialogEnableDarkModeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadioButton dark, @NonNull LinearLayoutCompat father, @NonNull RadioButton light,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton system) {
    this.rootView = rootView;
    this.dark = dark;
    this.father = father;
    this.light = light;
    this.radioGroup = radioGroup;
    this.system = system;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnableDarkModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; inflating with attachToRoot false makes
   * the returned view the layout root that bind receives.
   */
  @NonNull
  public static DialogEnableDarkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_enable_dark_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayoutCompat throws ClassCastException once dark has been found; if
   * dark itself is absent, the NullPointerException comes first.
   */
  @NonNull
  public static DialogEnableDarkModeBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.dark;
      RadioButton dark = ViewBindings.findChildViewById(rootView, id);
      if (dark == null) {
        break missingId;
      }

      LinearLayoutCompat father = (LinearLayoutCompat) rootView;

      id = R.id.light;
      RadioButton light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.system;
      RadioButton system = ViewBindings.findChildViewById(rootView, id);
      if (system == null) {
        break missingId;
      }

      return new DialogEnableDarkModeBinding((LinearLayoutCompat) rootView, dark, father, light,
          radioGroup, system);
    }
    // With light absent, id is R.id.light when the block is left, so the message names light and
    // radio_group and system are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
