/*
 * Binds the item_card_options layout, a LinearLayoutCompat root with three child views, to typed
 * fields. The inflate methods create the tree and pass it to bind. bind casts the root, looks up
 * each child by id in order, and throws naming the first one not found.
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

public final class ItemCardOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as the root: bind assigns it by casting rather than by id lookup.
   */
  @NonNull
  public final LinearLayoutCompat father;

  @NonNull
  public final AppCompatImageView icOptions;

  @NonNull
  public final AppCompatImageView icOptionsGp;

  @NonNull
  public final TextViewRegular tvOption;

  private ItemCardOptionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat father, @NonNull AppCompatImageView icOptions,
      @NonNull AppCompatImageView icOptionsGp, @NonNull TextViewRegular tvOption) {
    this.rootView = rootView;
    this.father = father;
    this.icOptions = icOptions;
    this.icOptionsGp = icOptionsGp;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams here; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_card_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any id is set, so a root of the wrong type fails with
      // ClassCastException, not with the missing-view message.
      LinearLayoutCompat father = (LinearLayoutCompat) rootView;

      id = R.id.ic_options;
      AppCompatImageView icOptions = ViewBindings.findChildViewById(rootView, id);
      if (icOptions == null) {
        break missingId;
      }

      id = R.id.ic_options_gp;
      AppCompatImageView icOptionsGp = ViewBindings.findChildViewById(rootView, id);
      if (icOptionsGp == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextViewRegular tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // Reached only when icOptions, icOptionsGp and tvOption were all found.
      return new ItemCardOptionsBinding((LinearLayoutCompat) rootView, father, icOptions, icOptionsGp,
          tvOption);
    }
    // If ic_options_gp is missing, for example, id still holds that constant, and the message ends
    // in id/ic_options_gp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
