/*
 * Gives typed access to the item_transfer_history layout: a MaterialCardView root, an upload icon,
 * and two text views for a card number and a name. bind takes father directly from the root, then
 * looks up the other three children by id and throws on the first one that is absent. inflate only
 * creates the view tree and delegates to bind.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class ItemTransferHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView, because bind assigns the root to both, so properties set through
   * father apply to the view getRoot returns.
   */
  @NonNull
  public final MaterialCardView father;

  @NonNull
  public final AppCompatImageView icUpload;

  @NonNull
  public final TextViewRegular tvCardNumber;

  @NonNull
  public final TextViewRegular tvName;

  private ItemTransferHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView father, @NonNull AppCompatImageView icUpload,
      @NonNull TextViewRegular tvCardNumber, @NonNull TextViewRegular tvName) {
    this.rootView = rootView;
    this.father = father;
    this.icUpload = icUpload;
    this.tvCardNumber = tvCardNumber;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransferHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransferHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the card rather than parent, and addView below
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.item_transfer_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransferHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // This cast comes before any break, so a root of another type fails here with
      // ClassCastException before any lookup. Since no break can come before id is first assigned,
      // id is always set when the error path reads it.
      MaterialCardView father = (MaterialCardView) rootView;

      id = R.id.ic_upload;
      AppCompatImageView icUpload = ViewBindings.findChildViewById(rootView, id);
      if (icUpload == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextViewRegular tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewRegular tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new ItemTransferHistoryBinding((MaterialCardView) rootView, father, icUpload,
          tvCardNumber, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
