/*
 * Collects the views of the create_credit_fragment layout into one object with typed, final
 * fields, so callers reach them without repeated id lookups. A caller either inflates the layout
 * through one of the two inflate methods, which pass the new root on to bind, or hands an existing
 * root to bind directly. bind looks up the eighteen child views in a fixed order and builds the
 * object only when every one is found. Otherwise it throws, naming the first id that was absent.
 * The object keeps no other state, and getRoot returns the same root the views were found under.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.CurrencyEditTextForTransfer;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewBold;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class CreateCreditFragmentBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout; getRoot hands it out unchanged on
   * every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field from here on is final and non-null once construction succeeds, because bind
   * calls the constructor only after each lookup returned a view.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout buttonOpenCredit;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView choosePayment;

  @NonNull
  public final CurrencyEditTextForTransfer editTextAmount;

  @NonNull
  public final TextInputEditText editTextCreditDate;

  @NonNull
  public final TextInputEditText editTextPercent;

  @NonNull
  public final TextViewMedium headerCardName;

  @NonNull
  public final AppCompatImageView icUpload;

  @NonNull
  public final TextViewBold productName;

  @NonNull
  public final TextViewRegular som;

  @NonNull
  public final TextViewRegular textAvailableAmount;

  @NonNull
  public final TextViewRegular textAvailableAmountTxt;

  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final TextInputLayout textInputCreditDate;

  @NonNull
  public final TextInputLayout textInputPercent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewRegular tvCardNumber;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor only stores the references and performs no lookups.
   */
  private CreateCreditFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout buttonOpenCredit,
      @NonNull CardView cardView, @NonNull CardView choosePayment,
      @NonNull CurrencyEditTextForTransfer editTextAmount,
      @NonNull TextInputEditText editTextCreditDate, @NonNull TextInputEditText editTextPercent,
      @NonNull TextViewMedium headerCardName, @NonNull AppCompatImageView icUpload,
      @NonNull TextViewBold productName, @NonNull TextViewRegular som,
      @NonNull TextViewRegular textAvailableAmount, @NonNull TextViewRegular textAvailableAmountTxt,
      @NonNull TextInputLayout textInputAmount, @NonNull TextInputLayout textInputCreditDate,
      @NonNull TextInputLayout textInputPercent, @NonNull Toolbar toolbar,
      @NonNull TextViewRegular tvCardNumber) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonOpenCredit = buttonOpenCredit;
    this.cardView = cardView;
    this.choosePayment = choosePayment;
    this.editTextAmount = editTextAmount;
    this.editTextCreditDate = editTextCreditDate;
    this.editTextPercent = editTextPercent;
    this.headerCardName = headerCardName;
    this.icUpload = icUpload;
    this.productName = productName;
    this.som = som;
    this.textAvailableAmount = textAvailableAmount;
    this.textAvailableAmountTxt = textAvailableAmountTxt;
    this.textInputAmount = textInputAmount;
    this.textInputCreditDate = textInputCreditDate;
    this.textInputPercent = textInputPercent;
    this.toolbar = toolbar;
    this.tvCardNumber = tvCardNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container against which to resolve layout
   * parameters declared on the XML root element.
   */
  @NonNull
  public static CreateCreditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the inflater returns the layout's own root rather
   * than the parent. A non-null parent still lets the inflater build matching layout params. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static CreateCreditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_credit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if a required view is missing the exception is thrown
    // after the root is already inside the parent.
    return bind(root);
  }

  /**
   * Finds each required view by id beneath rootView and wraps them all. rootView must itself be a
   * ConstraintLayout; the cast at construction throws ClassCastException otherwise, but only after
   * every lookup has succeeded.
   */
  @NonNull
  public static CreateCreditFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the missing view's id.
    int id;
    // Lookups run in field order and stop at the first null, so one call reports only one missing
    // view. For example, if card_view is absent, the block exits at the third lookup with id set
    // to R.id.card_view, and the views after it, such as toolbar, are never searched.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the descendants of rootView and not rootView itself, so a root
      // that carries one of these ids does not satisfy the lookup.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.buttonOpenCredit;
      LinearLayout buttonOpenCredit = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenCredit == null) {
        break missingId;
      }

      // The id name card_view differs from the field name cardView; renaming the id in the layout
      // means changing this lookup too.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.choosePayment;
      CardView choosePayment = ViewBindings.findChildViewById(rootView, id);
      if (choosePayment == null) {
        break missingId;
      }

      id = R.id.editTextAmount;
      CurrencyEditTextForTransfer editTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextAmount == null) {
        break missingId;
      }

      id = R.id.editTextCreditDate;
      TextInputEditText editTextCreditDate = ViewBindings.findChildViewById(rootView, id);
      if (editTextCreditDate == null) {
        break missingId;
      }

      id = R.id.editTextPercent;
      TextInputEditText editTextPercent = ViewBindings.findChildViewById(rootView, id);
      if (editTextPercent == null) {
        break missingId;
      }

      id = R.id.headerCardName;
      TextViewMedium headerCardName = ViewBindings.findChildViewById(rootView, id);
      if (headerCardName == null) {
        break missingId;
      }

      id = R.id.ic_upload;
      AppCompatImageView icUpload = ViewBindings.findChildViewById(rootView, id);
      if (icUpload == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextViewBold productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.som;
      TextViewRegular som = ViewBindings.findChildViewById(rootView, id);
      if (som == null) {
        break missingId;
      }

      id = R.id.textAvailableAmount;
      TextViewRegular textAvailableAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAvailableAmount == null) {
        break missingId;
      }

      id = R.id.textAvailableAmountTxt;
      TextViewRegular textAvailableAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (textAvailableAmountTxt == null) {
        break missingId;
      }

      id = R.id.textInputAmount;
      TextInputLayout textInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.textInputCreditDate;
      TextInputLayout textInputCreditDate = ViewBindings.findChildViewById(rootView, id);
      if (textInputCreditDate == null) {
        break missingId;
      }

      id = R.id.textInputPercent;
      TextInputLayout textInputPercent = ViewBindings.findChildViewById(rootView, id);
      if (textInputPercent == null) {
        break missingId;
      }

      // This id is taken from the info.androidhive.barcode R class rather than the app's own R, so
      // the layout's toolbar must resolve to that id value for the lookup to match.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextViewRegular tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views, with arguments passed in the same
      // order as the fields are declared.
      return new CreateCreditFragmentBinding((ConstraintLayout) rootView, appBar, buttonOpenCredit,
          cardView, choosePayment, editTextAmount, editTextCreditDate, editTextPercent,
          headerCardName, icUpload, productName, som, textAvailableAmount, textAvailableAmountTxt,
          textInputAmount, textInputCreditDate, textInputPercent, toolbar, tvCardNumber);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so a missing
    // card_view yields a message ending in id/card_view; getResourceName throws
    // Resources.NotFoundException if the id cannot be resolved at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
