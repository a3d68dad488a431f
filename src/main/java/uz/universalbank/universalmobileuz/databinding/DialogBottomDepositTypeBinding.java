/*
 * Inflates dialog_bottom_deposit_type, whose root is a CardView, and binds four LinearLayoutCompat
 * children named day, father, month and year. inflate hands the inflated root to bind. bind looks
 * up the four ids in that order and either builds the binding or throws a NullPointerException
 * naming the first id not found.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;

public final class DialogBottomDepositTypeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat day;

  /**
   * Unlike the father fields in the other dialog bindings, this one is found by id inside the
   * card, so it is a different view from the root.
   */
  @NonNull
  public final LinearLayoutCompat father;

  @NonNull
  public final LinearLayoutCompat month;

  @NonNull
  public final LinearLayoutCompat year;

  private DialogBottomDepositTypeBinding(@NonNull CardView rootView, @NonNull LinearLayoutCompat day,
      @NonNull LinearLayoutCompat father, @NonNull LinearLayoutCompat month,
      @NonNull LinearLayoutCompat year) {
    this.rootView = rootView;
    this.day = day;
    this.father = father;
    this.month = month;
    this.year = year;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomDepositTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomDepositTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is always the CardView root that bind expects.
    View root = inflater.inflate(R.layout.dialog_bottom_deposit_type, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomDepositTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the missing view. For
      // example, if month is absent, day and father resolve first and the message names month.
      id = R.id.day;
      LinearLayoutCompat day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      // father has to be present under this id, because it is searched for like any other child.
      id = R.id.father;
      LinearLayoutCompat father = ViewBindings.findChildViewById(rootView, id);
      if (father == null) {
        break missingId;
      }

      id = R.id.month;
      LinearLayoutCompat month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.year;
      LinearLayoutCompat year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other type throws
      // ClassCastException.
      return new DialogBottomDepositTypeBinding((CardView) rootView, day, father, month, year);
    }
    // Only a break reaches this line. It reports the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
