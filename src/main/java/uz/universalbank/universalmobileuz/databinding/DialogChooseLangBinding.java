/*
 * Binds the dialog_choose_lang layout: one TextViewMedium, one RadioGroup and four RadioButtons
 * under a ConstraintLayout root. Either inflate overload builds the tree and hands its root to
 * bind, which looks each child up by id in a fixed order and throws NullPointerException on the
 * first absent one; otherwise the private constructor stores every reference in a final field.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;

public final class DialogChooseLangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton english;

  /**
   * Same object as rootView; bind casts the root instead of searching for it, since the child
   * lookup does not match the root itself.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton russian;

  @NonNull
  public final TextViewMedium tvChooseLang;

  @NonNull
  public final RadioButton uzKirill;

  @NonNull
  public final RadioButton uzLatin;

  private DialogChooseLangBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton english, @NonNull ConstraintLayout father,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton russian,
      @NonNull TextViewMedium tvChooseLang, @NonNull RadioButton uzKirill,
      @NonNull RadioButton uzLatin) {
    this.rootView = rootView;
    this.english = english;
    this.father = father;
    this.radioGroup = radioGroup;
    this.russian = russian;
    this.tvChooseLang = tvChooseLang;
    this.uzKirill = uzKirill;
    this.uzLatin = uzLatin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the returned view the layout root that bind expects;
   * when attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static DialogChooseLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order decides which error is seen: if english is absent, the NullPointerException is thrown
   * before the root is ever cast, and only once english is found does a non-ConstraintLayout root
   * throw ClassCastException.
   */
  @NonNull
  public static DialogChooseLangBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.english;
      RadioButton english = ViewBindings.findChildViewById(rootView, id);
      if (english == null) {
        break missingId;
      }

      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.russian;
      RadioButton russian = ViewBindings.findChildViewById(rootView, id);
      if (russian == null) {
        break missingId;
      }

      id = R.id.tv_choose_lang;
      TextViewMedium tvChooseLang = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseLang == null) {
        break missingId;
      }

      id = R.id.uz_kirill;
      RadioButton uzKirill = ViewBindings.findChildViewById(rootView, id);
      if (uzKirill == null) {
        break missingId;
      }

      id = R.id.uz_latin;
      RadioButton uzLatin = ViewBindings.findChildViewById(rootView, id);
      if (uzLatin == null) {
        break missingId;
      }

      return new DialogChooseLangBinding((ConstraintLayout) rootView, english, father, radioGroup,
          russian, tvChooseLang, uzKirill, uzLatin);
    }
    // If uz_latin alone is absent, every earlier lookup passes, id ends as R.id.uz_latin, and the
    // message carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
