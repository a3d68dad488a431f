/*
 * Binds the component_item_reference layout, whose root is itself a TextViewRegular. No child
 * lookups occur, and tvReference and getRoot return the same view. inflate inflates without
 * attaching, optionally attaches, then bind wraps the root.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class ComponentItemReferenceBinding implements ViewBinding {
  @NonNull
  private final TextViewRegular rootView;

  @NonNull
  public final TextViewRegular tvReference;

  private ComponentItemReferenceBinding(@NonNull TextViewRegular rootView,
      @NonNull TextViewRegular tvReference) {
    this.rootView = rootView;
    this.tvReference = tvReference;
  }

  @Override
  @NonNull
  public TextViewRegular getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentItemReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentItemReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_item_reference, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentItemReferenceBinding bind(@NonNull View rootView) {
    // With no lookups, the only failure checked is a null root, reported with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvReference is the root cast, so a root of another type throws ClassCastException here.
    TextViewRegular tvReference = (TextViewRegular) rootView;

    return new ComponentItemReferenceBinding((TextViewRegular) rootView, tvReference);
  }
}
