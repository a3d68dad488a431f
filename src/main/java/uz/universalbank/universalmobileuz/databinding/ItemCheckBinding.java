/*
 * Binds the item_check layout to typed fields: a CardView root and five views inside it, among
 * them a SwipeRevealLayout from the swipereveallayout library. Callers inflate through either
 * inflate method, which ends in bind, or call bind on an existing tree. bind looks up each child
 * by id in field order and throws with the first missing id. The private constructor runs only
 * after all five lookups succeed.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class ItemCheckBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by id below the root, so this is a child LinearLayoutCompat, not the root CardView.
   */
  @NonNull
  public final LinearLayoutCompat father;

  @NonNull
  public final AppCompatImageView icTransfer;

  @NonNull
  public final TextViewMedium name;

  /**
   * Located by id like the plain views; no library-specific setup happens here.
   */
  @NonNull
  public final SwipeRevealLayout swipelayout;

  @NonNull
  public final TextViewRegular txtDelete;

  private ItemCheckBinding(@NonNull CardView rootView, @NonNull LinearLayoutCompat father,
      @NonNull AppCompatImageView icTransfer, @NonNull TextViewMedium name,
      @NonNull SwipeRevealLayout swipelayout, @NonNull TextViewRegular txtDelete) {
    this.rootView = rootView;
    this.father = father;
    this.icTransfer = icTransfer;
    this.name = name;
    this.swipelayout = swipelayout;
    this.txtDelete = txtDelete;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams, and the caller must
    // attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; addView below does the attaching and throws
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each search, so after a break it names the failed view. With
    // swipelayout and txtDelete both absent, only swipelayout is reported, since it is checked
    // first.
    missingId: {
      id = R.id.father;
      LinearLayoutCompat father = ViewBindings.findChildViewById(rootView, id);
      if (father == null) {
        break missingId;
      }

      id = R.id.ic_transfer;
      AppCompatImageView icTransfer = ViewBindings.findChildViewById(rootView, id);
      if (icTransfer == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewMedium name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.swipelayout;
      SwipeRevealLayout swipelayout = ViewBindings.findChildViewById(rootView, id);
      if (swipelayout == null) {
        break missingId;
      }

      id = R.id.txtDelete;
      TextViewRegular txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a CardView throws
      // ClassCastException here.
      return new ItemCheckBinding((CardView) rootView, father, icTransfer, name, swipelayout,
          txtDelete);
    }
    // The exception message ends in the resource's package:id/name, for example id/txtDelete when
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
