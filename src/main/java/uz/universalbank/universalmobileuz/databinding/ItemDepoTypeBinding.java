/*
 * Binds the deposit type row layout: a LinearLayoutCompat root holding bold duration and percent
 * texts plus a medium-weight duration label. inflate builds the layout and passes it to bind,
 * which looks up each child by id, reuses the root as fatherDepoType and throws a
 * NullPointerException naming the first absent id.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewBold;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;

public final class ItemDepoTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextViewBold duration;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final LinearLayoutCompat fatherDepoType;

  @NonNull
  public final TextViewMedium labelDuration;

  @NonNull
  public final TextViewBold percent;

  private ItemDepoTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextViewBold duration, @NonNull LinearLayoutCompat fatherDepoType,
      @NonNull TextViewMedium labelDuration, @NonNull TextViewBold percent) {
    this.rootView = rootView;
    this.duration = duration;
    this.fatherDepoType = fatherDepoType;
    this.labelDuration = labelDuration;
    this.percent = percent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_depo_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepoTypeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Checked in the order duration, label_duration, percent; if label_duration is absent,
    // duration has already passed and id holds R.id.label_duration when the block is left.
    missingId: {
      id = R.id.duration;
      TextViewBold duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // The root is this view, so it is cast instead of searched for among the children; a
      // different root type throws ClassCastException.
      LinearLayoutCompat fatherDepoType = (LinearLayoutCompat) rootView;

      id = R.id.label_duration;
      TextViewMedium labelDuration = ViewBindings.findChildViewById(rootView, id);
      if (labelDuration == null) {
        break missingId;
      }

      id = R.id.percent;
      TextViewBold percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      return new ItemDepoTypeBinding((LinearLayoutCompat) rootView, duration, fatherDepoType,
          labelDuration, percent);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
