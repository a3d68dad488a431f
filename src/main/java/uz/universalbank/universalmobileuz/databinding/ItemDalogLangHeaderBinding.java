/*
 * Wraps the language dialog header layout, whose root is a single TextViewBold, so the binding
 * holds only the root and has no child lookups; both inflate overloads end in bind, which casts
 * the given view.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewBold;

public final class ItemDalogLangHeaderBinding implements ViewBinding {
  @NonNull
  private final TextViewBold rootView;

  private ItemDalogLangHeaderBinding(@NonNull TextViewBold rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextViewBold getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDalogLangHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDalogLangHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dalog_lang_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDalogLangHeaderBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; a root that is not a TextViewBold fails
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDalogLangHeaderBinding((TextViewBold) rootView);
  }
}
