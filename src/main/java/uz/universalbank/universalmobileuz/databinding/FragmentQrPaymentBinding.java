/*
 * Holds direct references to the 21 named child views of the QR payment layout, covering the
 * amount, FIO and date input fields with their layouts, the back and next buttons, a progress bar,
 * a Lottie view and a success layout. inflate loads the layout and passes its root to bind; bind
 * looks up all 21 children by ID in field order and only builds the binding if every one is found.
 * Any absent view ends binding with a NullPointerException that names it. An instance keeps only
 * these references.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewBold;

public final class FragmentQrPaymentBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; unlike the other files' father field, no public field
   * here aliases it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayoutCompat buttonBack;

  @NonNull
  public final LinearLayoutCompat buttonNext;

  /**
   * Found by ID among the root's descendants, so it is a separate ConstraintLayout inside the
   * layout, not the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextInputEditText editTextAmount;

  @NonNull
  public final TextInputEditText editTextBabyFIO;

  @NonNull
  public final TextInputEditText editTextDate;

  @NonNull
  public final AppCompatImageView imageForeground;

  @NonNull
  public final AppCompatImageView imageIconName;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final LinearLayoutCompat linearLayoutBaby;

  @NonNull
  public final LottieAnimationView loadDone;

  @NonNull
  public final LinearLayoutCompat mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayoutCompat successLayout;

  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final TextInputLayout textInputBabyFIO;

  @NonNull
  public final TextInputLayout textInputDate;

  @NonNull
  public final TextViewBold textPaymentName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are matched by position, and several share a type (three TextInputEditText, three
   * TextInputLayout, five LinearLayoutCompat, two AppCompatImageView), so swapping two of the same
   * type still compiles but wires the wrong view to a field.
   */
  private FragmentQrPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayoutCompat buttonBack,
      @NonNull LinearLayoutCompat buttonNext, @NonNull ConstraintLayout constraint,
      @NonNull TextInputEditText editTextAmount, @NonNull TextInputEditText editTextBabyFIO,
      @NonNull TextInputEditText editTextDate, @NonNull AppCompatImageView imageForeground,
      @NonNull AppCompatImageView imageIconName, @NonNull LinearLayoutCompat linearLayout,
      @NonNull LinearLayoutCompat linearLayoutBaby, @NonNull LottieAnimationView loadDone,
      @NonNull LinearLayoutCompat mainLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayoutCompat successLayout,
      @NonNull TextInputLayout textInputAmount, @NonNull TextInputLayout textInputBabyFIO,
      @NonNull TextInputLayout textInputDate, @NonNull TextViewBold textPaymentName,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonBack = buttonBack;
    this.buttonNext = buttonNext;
    this.constraint = constraint;
    this.editTextAmount = editTextAmount;
    this.editTextBabyFIO = editTextBabyFIO;
    this.editTextDate = editTextDate;
    this.imageForeground = imageForeground;
    this.imageIconName = imageIconName;
    this.linearLayout = linearLayout;
    this.linearLayoutBaby = linearLayoutBaby;
    this.loadDone = loadDone;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.successLayout = successLayout;
    this.textInputAmount = textInputAmount;
    this.textInputBabyFIO = textInputBabyFIO;
    this.textInputDate = textInputDate;
    this.textPaymentName = textPaymentName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout's root is returned for bind; parent, when given,
    // only supplies layout parameters, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_qr_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrPaymentBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out with id still set to the ID just tried, skipping the return;
    // lookups run in the same order as the fields, so with both buttonNext and progressBar
    // missing, buttonNext is reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      LinearLayoutCompat buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      LinearLayoutCompat buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.editTextAmount;
      TextInputEditText editTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextAmount == null) {
        break missingId;
      }

      id = R.id.editTextBabyFIO;
      TextInputEditText editTextBabyFIO = ViewBindings.findChildViewById(rootView, id);
      if (editTextBabyFIO == null) {
        break missingId;
      }

      id = R.id.editTextDate;
      TextInputEditText editTextDate = ViewBindings.findChildViewById(rootView, id);
      if (editTextDate == null) {
        break missingId;
      }

      id = R.id.imageForeground;
      AppCompatImageView imageForeground = ViewBindings.findChildViewById(rootView, id);
      if (imageForeground == null) {
        break missingId;
      }

      id = R.id.imageIconName;
      AppCompatImageView imageIconName = ViewBindings.findChildViewById(rootView, id);
      if (imageIconName == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutBaby;
      LinearLayoutCompat linearLayoutBaby = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBaby == null) {
        break missingId;
      }

      // The resource ID is load_done while the field is loadDone; a rename in the layout needs
      // this line changed to match.
      id = R.id.load_done;
      LottieAnimationView loadDone = ViewBindings.findChildViewById(rootView, id);
      if (loadDone == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayoutCompat mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Same pattern: ID success_layout, field successLayout.
      id = R.id.success_layout;
      LinearLayoutCompat successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.textInputAmount;
      TextInputLayout textInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.textInputBabyFIO;
      TextInputLayout textInputBabyFIO = ViewBindings.findChildViewById(rootView, id);
      if (textInputBabyFIO == null) {
        break missingId;
      }

      id = R.id.textInputDate;
      TextInputLayout textInputDate = ViewBindings.findChildViewById(rootView, id);
      if (textInputDate == null) {
        break missingId;
      }

      id = R.id.textPaymentName;
      TextViewBold textPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentName == null) {
        break missingId;
      }

      // Unlike the other IDs, the toolbar's comes from the info.androidhive.barcode R class; the
      // layout's toolbar must carry that ID value.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all 21 lookups return non-null; if the root is not a ConstraintLayout
      // this cast throws ClassCastException instead.
      return new FragmentQrPaymentBinding((ConstraintLayout) rootView, appBar, buttonBack,
          buttonNext, constraint, editTextAmount, editTextBabyFIO, editTextDate, imageForeground,
          imageIconName, linearLayout, linearLayoutBaby, loadDone, mainLayout, nestedScrollView,
          progressBar, successLayout, textInputAmount, textInputBabyFIO, textInputDate,
          textPaymentName, toolbar);
    }
    // getResourceName turns the remembered id into its package:type/entry name for the message,
    // e.g. one ending in :id/editTextDate when that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
