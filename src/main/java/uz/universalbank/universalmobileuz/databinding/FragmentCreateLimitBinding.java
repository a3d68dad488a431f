/*
 * Gives the fragment_create_limit layout's views to callers as typed, non-null fields. The inflate
 * methods inflate the layout and pass its root to bind, which can also be called with a root
 * inflated elsewhere. bind looks up each required child by id in a fixed order and builds the
 * binding only if all are found. Otherwise it throws with the first missing id. Unlike the deposit
 * bindings, no field besides the private root refers to the root view.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.MaskEditText;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FragmentCreateLimitBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field comes from a lookup that succeeded in bind, so none is null once the binding
   * exists.
   */
  @NonNull
  public final MaskEditText amountLimit;

  @NonNull
  public final TextInputLayout amountLimitLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * Here card_number is a TextInputEditText, while the create-deposit layout uses the same id for
   * a CardView. The field type follows this layout alone.
   */
  @NonNull
  public final TextInputEditText cardNumber;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  @NonNull
  public final TextViewRegular expireDate;

  @NonNull
  public final LinearLayoutCompat expireDateLayout;

  @NonNull
  public final TextViewRegular limitType;

  @NonNull
  public final LinearLayoutCompat limitTypeLayout;

  @NonNull
  public final TextViewRegular periodLimit;

  @NonNull
  public final LinearLayoutCompat periodLimitLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only caller; it just stores the views it is given.
   */
  private FragmentCreateLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaskEditText amountLimit, @NonNull TextInputLayout amountLimitLayout,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton buttonSave,
      @NonNull TextInputEditText cardNumber, @NonNull TextInputLayout cardNumberLayout,
      @NonNull TextViewRegular expireDate, @NonNull LinearLayoutCompat expireDateLayout,
      @NonNull TextViewRegular limitType, @NonNull LinearLayoutCompat limitTypeLayout,
      @NonNull TextViewRegular periodLimit, @NonNull LinearLayoutCompat periodLimitLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.amountLimit = amountLimit;
    this.amountLimitLayout = amountLimitLayout;
    this.appBar = appBar;
    this.buttonSave = buttonSave;
    this.cardNumber = cardNumber;
    this.cardNumberLayout = cardNumberLayout;
    this.expireDate = expireDate;
    this.expireDateLayout = expireDateLayout;
    this.limitType = limitType;
    this.limitTypeLayout = limitTypeLayout;
    this.periodLimit = periodLimit;
    this.periodLimitLayout = periodLimitLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is left unattached and gets no layout params from
   * a container.
   */
  @NonNull
  public static FragmentCreateLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent is used only for layout params, so the value
    // bound below is always this layout's root.
    View root = inflater.inflate(R.layout.fragment_create_limit, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order written and stops at the first view that cannot be found.
   */
  @NonNull
  public static FragmentCreateLimitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Setting id before each search keeps the missing view's id available after the break.
      id = R.id.amount_limit;
      MaskEditText amountLimit = ViewBindings.findChildViewById(rootView, id);
      if (amountLimit == null) {
        break missingId;
      }

      id = R.id.amount_limit_layout;
      TextInputLayout amountLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLimitLayout == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextInputEditText cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_number_layout;
      TextInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.expire_date;
      TextViewRegular expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.expire_date_layout;
      LinearLayoutCompat expireDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (expireDateLayout == null) {
        break missingId;
      }

      id = R.id.limitType;
      TextViewRegular limitType = ViewBindings.findChildViewById(rootView, id);
      if (limitType == null) {
        break missingId;
      }

      id = R.id.limitTypeLayout;
      LinearLayoutCompat limitTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitTypeLayout == null) {
        break missingId;
      }

      id = R.id.periodLimit;
      TextViewRegular periodLimit = ViewBindings.findChildViewById(rootView, id);
      if (periodLimit == null) {
        break missingId;
      }

      id = R.id.periodLimitLayout;
      LinearLayoutCompat periodLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodLimitLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All lookups succeeded. The root is cast only here, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view error.
      return new FragmentCreateLimitBinding((ConstraintLayout) rootView, amountLimit,
          amountLimitLayout, appBar, buttonSave, cardNumber, cardNumberLayout, expireDate,
          expireDateLayout, limitType, limitTypeLayout, periodLimit, periodLimitLayout, toolbar);
    }
    // Only a break leads here; the message names the first missing id, for example one ending in
    // ":id/button_save" if every view before button_save was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
