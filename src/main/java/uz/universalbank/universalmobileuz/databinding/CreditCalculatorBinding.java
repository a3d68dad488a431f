/*
 * Gathers the sixteen views of the credit_calculator layout, mostly MaskEditText fields paired
 * with TextInputLayout wrappers' ids plus an amount field, a button row and a toolbar, into one
 * object of final fields. The inflate methods create the layout and pass its root to bind; bind
 * can also be called on a root inflated elsewhere. bind resolves each id in declaration order and
 * returns a binding only when all sixteen are found, otherwise throwing with the name of the first
 * missing id. getRoot returns the root that bind received.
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
import com.google.android.material.textfield.TextInputLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.CurrencyEditTextForTransfer;
import uz.universalbank.universalmobileuz.ui.custom_views.MaskEditText;

public final class CreditCalculatorBinding implements ViewBinding {
  /**
   * Stores the view given to bind after casting it to ConstraintLayout; it is distinct from
   * mainLayout, which bind finds as a descendant.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by the private constructor, and bind only constructs
   * after confirming every view exists, so none is null.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayoutCompat buttonCalculator;

  @NonNull
  public final CurrencyEditTextForTransfer editTextAmount;

  @NonNull
  public final MaskEditText editTextDate;

  @NonNull
  public final MaskEditText editTextInitialPerc;

  @NonNull
  public final MaskEditText editTextLgot;

  @NonNull
  public final MaskEditText editTextPercent;

  @NonNull
  public final MaskEditText editTextType;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final TextInputLayout textInputDate;

  @NonNull
  public final TextInputLayout textInputInitialPerc;

  @NonNull
  public final TextInputLayout textInputLgot;

  @NonNull
  public final TextInputLayout textInputPercent;

  @NonNull
  public final TextInputLayout textInputType;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every view has been found; it just copies the references into the
   * fields.
   */
  private CreditCalculatorBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayoutCompat buttonCalculator, @NonNull CurrencyEditTextForTransfer editTextAmount,
      @NonNull MaskEditText editTextDate, @NonNull MaskEditText editTextInitialPerc,
      @NonNull MaskEditText editTextLgot, @NonNull MaskEditText editTextPercent,
      @NonNull MaskEditText editTextType, @NonNull ConstraintLayout mainLayout,
      @NonNull TextInputLayout textInputAmount, @NonNull TextInputLayout textInputDate,
      @NonNull TextInputLayout textInputInitialPerc, @NonNull TextInputLayout textInputLgot,
      @NonNull TextInputLayout textInputPercent, @NonNull TextInputLayout textInputType,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonCalculator = buttonCalculator;
    this.editTextAmount = editTextAmount;
    this.editTextDate = editTextDate;
    this.editTextInitialPerc = editTextInitialPerc;
    this.editTextLgot = editTextLgot;
    this.editTextPercent = editTextPercent;
    this.editTextType = editTextType;
    this.mainLayout = mainLayout;
    this.textInputAmount = textInputAmount;
    this.textInputDate = textInputDate;
    this.textInputInitialPerc = textInputInitialPerc;
    this.textInputLgot = textInputLgot;
    this.textInputPercent = textInputPercent;
    this.textInputType = textInputType;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, which leaves the root's layout
   * parameters unresolved against any container.
   */
  @NonNull
  public static CreditCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false, so the inflater returns the layout root itself and not the
   * parent. parent may be null only when attachToParent is false, since attaching calls addView on
   * it.
   */
  @NonNull
  public static CreditCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind checks its children, so a failing bind can leave the
    // view already attached.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains all sixteen ids among its descendants; the
   * cast to ConstraintLayout is done only after the lookups pass and throws ClassCastException on
   * any other type.
   */
  @NonNull
  public static CreditCalculatorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the missing view's id.
    int id;
    // Each lookup sets id first, so a break leaves id naming exactly the view that was absent. If
    // editTextLgot were missing, the fifth check breaks with id equal to R.id.editTextLgot and the
    // lookups after it are skipped.
    missingId: {
      id = R.id.appBar;
      // findChildViewById walks the children of rootView and their subtrees, never matching
      // rootView itself.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.buttonCalculator;
      LinearLayoutCompat buttonCalculator = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalculator == null) {
        break missingId;
      }

      id = R.id.editTextAmount;
      CurrencyEditTextForTransfer editTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextAmount == null) {
        break missingId;
      }

      id = R.id.editTextDate;
      MaskEditText editTextDate = ViewBindings.findChildViewById(rootView, id);
      if (editTextDate == null) {
        break missingId;
      }

      id = R.id.editTextInitialPerc;
      MaskEditText editTextInitialPerc = ViewBindings.findChildViewById(rootView, id);
      if (editTextInitialPerc == null) {
        break missingId;
      }

      id = R.id.editTextLgot;
      MaskEditText editTextLgot = ViewBindings.findChildViewById(rootView, id);
      if (editTextLgot == null) {
        break missingId;
      }

      id = R.id.editTextPercent;
      MaskEditText editTextPercent = ViewBindings.findChildViewById(rootView, id);
      if (editTextPercent == null) {
        break missingId;
      }

      id = R.id.editTextType;
      MaskEditText editTextType = ViewBindings.findChildViewById(rootView, id);
      if (editTextType == null) {
        break missingId;
      }

      // Because the root itself is never matched, main_layout has to be a ConstraintLayout nested
      // below the root, not the root view.
      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.textInputAmount;
      TextInputLayout textInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.textInputDate;
      TextInputLayout textInputDate = ViewBindings.findChildViewById(rootView, id);
      if (textInputDate == null) {
        break missingId;
      }

      id = R.id.textInputInitialPerc;
      TextInputLayout textInputInitialPerc = ViewBindings.findChildViewById(rootView, id);
      if (textInputInitialPerc == null) {
        break missingId;
      }

      id = R.id.textInputLgot;
      TextInputLayout textInputLgot = ViewBindings.findChildViewById(rootView, id);
      if (textInputLgot == null) {
        break missingId;
      }

      id = R.id.textInputPercent;
      TextInputLayout textInputPercent = ViewBindings.findChildViewById(rootView, id);
      if (textInputPercent == null) {
        break missingId;
      }

      id = R.id.textInputType;
      TextInputLayout textInputType = ViewBindings.findChildViewById(rootView, id);
      if (textInputType == null) {
        break missingId;
      }

      // Resolved through the info.androidhive.barcode R class instead of the app's R, so the
      // toolbar in this layout must carry that id value.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeed; the argument order has to match the
      // constructor's parameter order exactly.
      return new CreditCalculatorBinding((ConstraintLayout) rootView, appBar, buttonCalculator,
          editTextAmount, editTextDate, editTextInitialPerc, editTextLgot, editTextPercent,
          editTextType, mainLayout, textInputAmount, textInputDate, textInputInitialPerc,
          textInputLgot, textInputPercent, textInputType, toolbar);
    }
    // getResourceName gives the qualified name, package:id/entry, so the thrown message names the
    // missing id, for example one ending in id/editTextLgot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
