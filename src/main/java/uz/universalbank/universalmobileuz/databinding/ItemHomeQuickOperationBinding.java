/*
 * Binds the quick-operation item layout: a LinearLayoutCompat root with an icon and a name. Both
 * inflate overloads end in bind, which reuses the root as father, finds the two children by id and
 * builds the binding. If a child is missing, it throws a NullPointerException naming the first one
 * absent.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class ItemHomeQuickOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayoutCompat father;

  @NonNull
  public final AppCompatImageView operationIcon;

  @NonNull
  public final TextViewRegular operationName;

  private ItemHomeQuickOperationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat father, @NonNull AppCompatImageView operationIcon,
      @NonNull TextViewRegular operationName) {
    this.rootView = rootView;
    this.father = father;
    this.operationIcon = operationIcon;
    this.operationName = operationName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeQuickOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeQuickOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the addView below requires it non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_quick_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeQuickOperationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is this view, so it is cast, not searched for; a root of another type throws
      // ClassCastException before any id check.
      LinearLayoutCompat father = (LinearLayoutCompat) rootView;

      // operation_icon is checked before operation_name, so with both absent the report names
      // operation_icon.
      id = R.id.operation_icon;
      AppCompatImageView operationIcon = ViewBindings.findChildViewById(rootView, id);
      if (operationIcon == null) {
        break missingId;
      }

      id = R.id.operation_name;
      TextViewRegular operationName = ViewBindings.findChildViewById(rootView, id);
      if (operationName == null) {
        break missingId;
      }

      return new ItemHomeQuickOperationBinding((LinearLayoutCompat) rootView, father, operationIcon,
          operationName);
    }
    // id is the one set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
