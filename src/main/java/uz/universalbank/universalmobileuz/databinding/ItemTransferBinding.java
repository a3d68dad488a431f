/*
 * Wraps the item_transfer layout, rooted in a MaterialCardView, and exposes its icon, name text, a
 * LinearLayoutCompat container and date text as typed fields. Both inflate overloads end in bind.
 * bind fetches the four children by id in order and either builds the binding or throws, naming
 * the first id it could not find.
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

import com.google.android.material.card.MaterialCardView;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class ItemTransferBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView icTransfer;

  @NonNull
  public final TextViewRegular name;

  /**
   * A container found by id below the root, not the card root itself.
   */
  @NonNull
  public final LinearLayoutCompat transfer;

  @NonNull
  public final TextViewRegular tvDate;

  private ItemTransferBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView icTransfer, @NonNull TextViewRegular name,
      @NonNull LinearLayoutCompat transfer, @NonNull TextViewRegular tvDate) {
    this.rootView = rootView;
    this.icTransfer = icTransfer;
    this.name = name;
    this.transfer = transfer;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached, so the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the card itself rather than parent; parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.item_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransferBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each failed lookup breaks out of this block with id set to that view's id. Success returns
    // from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.ic_transfer;
      AppCompatImageView icTransfer = ViewBindings.findChildViewById(rootView, id);
      if (icTransfer == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewRegular name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.transfer;
      LinearLayoutCompat transfer = ViewBindings.findChildViewById(rootView, id);
      if (transfer == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewRegular tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast to MaterialCardView fails with ClassCastException when the layout root has
      // another type.
      return new ItemTransferBinding((MaterialCardView) rootView, icTransfer, name, transfer,
          tvDate);
    }
    // Turns the integer id into its resource name. When only the date text is absent, the name
    // ends in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
