/*
 * Binds the bottom_p2p_operations layout: a LinearLayout root holding two AppCompatTextViews found
 * by the ids textNFC and textScanCard. inflate inflates the layout unattached, optionally adds it
 * to parent, and passes it to bind. Bind either builds the binding or throws a
 * NullPointerException naming the first id not found.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;

public final class BottomP2pOperationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textNFC;

  @NonNull
  public final AppCompatTextView textScanCard;

  private BottomP2pOperationsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textNFC, @NonNull AppCompatTextView textScanCard) {
    this.rootView = rootView;
    this.textNFC = textNFC;
    this.textScanCard = textScanCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomP2pOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomP2pOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_p2p_operations, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomP2pOperationsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // textNFC is searched first, so when both views are missing the exception names textNFC
      // only.
      id = R.id.textNFC;
      AppCompatTextView textNFC = ViewBindings.findChildViewById(rootView, id);
      if (textNFC == null) {
        break missingId;
      }

      id = R.id.textScanCard;
      AppCompatTextView textScanCard = ViewBindings.findChildViewById(rootView, id);
      if (textScanCard == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even though both children were found.
      return new BottomP2pOperationsBinding((LinearLayout) rootView, textNFC, textScanCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
