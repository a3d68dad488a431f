/*
 * Binds the limit parameter item, whose whole layout is one TextViewRegular; the binding exposes
 * it both as the root and as name. inflate builds the layout, and bind casts the given view.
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

public final class ItemLimitParamBinding implements ViewBinding {
  @NonNull
  private final TextViewRegular rootView;

  @NonNull
  public final TextViewRegular name;

  private ItemLimitParamBinding(@NonNull TextViewRegular rootView, @NonNull TextViewRegular name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public TextViewRegular getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_limit_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimitParamBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; a root of another type fails the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextViewRegular view = (TextViewRegular) rootView;

    // Both arguments are the same view, so name and getRoot return one object.
    return new ItemLimitParamBinding((TextViewRegular) rootView, view);
  }
}
