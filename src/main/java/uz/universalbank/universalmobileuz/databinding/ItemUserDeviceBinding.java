/*
 * Maps the item_user_device layout, rooted in a CardView, to three typed text fields for a device
 * type, a date and a name. inflate builds the tree and passes it to bind. bind resolves
 * device_type, text_date and text_name in that order and throws a NullPointerException naming the
 * first missing id. Otherwise it returns a binding holding those references.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;

public final class ItemUserDeviceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewMedium deviceType;

  @NonNull
  public final TextViewMedium textDate;

  /**
   * Typed as AppCompatTextView rather than the TextViewMedium used by the other two fields, so the
   * lookup's cast accepts any AppCompatTextView under this id.
   */
  @NonNull
  public final AppCompatTextView textName;

  private ItemUserDeviceBinding(@NonNull CardView rootView, @NonNull TextViewMedium deviceType,
      @NonNull TextViewMedium textDate, @NonNull AppCompatTextView textName) {
    this.rootView = rootView;
    this.deviceType = deviceType;
    this.textDate = textDate;
    this.textName = textName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false keeps root as the card that bind expects and
    // still gives it parent-based layout params.
    View root = inflater.inflate(R.layout.item_user_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // For example, if device_type and text_date exist but text_name is absent, id ends as
    // R.id.text_name and the thrown message names text_name.
    missingId: {
      id = R.id.device_type;
      TextViewMedium deviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextViewMedium textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_name;
      AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The cast of the root to CardView fails with ClassCastException when the layout root has
      // another type.
      return new ItemUserDeviceBinding((CardView) rootView, deviceType, textDate, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
