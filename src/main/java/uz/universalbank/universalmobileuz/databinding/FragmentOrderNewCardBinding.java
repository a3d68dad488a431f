/*
 * Inflates the new-card order form and keeps typed references to its fields. These are a masked
 * phone input with its TextInputLayout, three CardView sections, four text labels, an upload icon,
 * two LinearLayoutCompat rows, an app bar and a toolbar. The three-argument inflate inflates the
 * layout detached, attaches it to the parent only on request, and passes it to bind. bind runs
 * fifteen lookups by id in a fixed order and stops at the first view it cannot find. The binding
 * is built only when every lookup succeeds.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.MaskEditText;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewBold;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FragmentOrderNewCardBinding implements ViewBinding {
  /**
   * Reached only through getRoot; unlike some layouts, this class has no father field for the
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayoutCompat buttonNext;

  @NonNull
  public final CardView cardViewCardType;

  @NonNull
  public final CardView chooseCard;

  /**
   * A custom MaskEditText, so the lookup succeeds only if the view with this id is that class or a
   * subclass.
   */
  @NonNull
  public final MaskEditText editPhoneNumber;

  @NonNull
  public final TextViewMedium headerCardName;

  @NonNull
  public final AppCompatImageView icUpload;

  @NonNull
  public final TextInputLayout layPhoneNumber;

  @NonNull
  public final LinearLayoutCompat specialDesign;

  @NonNull
  public final TextViewMedium textCardType;

  @NonNull
  public final TextViewMedium textServiceType;

  @NonNull
  public final TextViewBold textTotalAmount;

  /**
   * One of three CardView fields; bind checks each by its own id.
   */
  @NonNull
  public final CardView theme;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewRegular tvCardNumber;

  private FragmentOrderNewCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayoutCompat buttonNext,
      @NonNull CardView cardViewCardType, @NonNull CardView chooseCard,
      @NonNull MaskEditText editPhoneNumber, @NonNull TextViewMedium headerCardName,
      @NonNull AppCompatImageView icUpload, @NonNull TextInputLayout layPhoneNumber,
      @NonNull LinearLayoutCompat specialDesign, @NonNull TextViewMedium textCardType,
      @NonNull TextViewMedium textServiceType, @NonNull TextViewBold textTotalAmount,
      @NonNull CardView theme, @NonNull Toolbar toolbar, @NonNull TextViewRegular tvCardNumber) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonNext = buttonNext;
    this.cardViewCardType = cardViewCardType;
    this.chooseCard = chooseCard;
    this.editPhoneNumber = editPhoneNumber;
    this.headerCardName = headerCardName;
    this.icUpload = icUpload;
    this.layPhoneNumber = layPhoneNumber;
    this.specialDesign = specialDesign;
    this.textCardType = textCardType;
    this.textServiceType = textServiceType;
    this.textTotalAmount = textTotalAmount;
    this.theme = theme;
    this.toolbar = toolbar;
    this.tvCardNumber = tvCardNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_order_new_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderNewCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      // Lookup order fixes which id is reported: if both theme and tv_card_number are missing, the
      // error names theme because it is checked first.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_next;
      LinearLayoutCompat buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.cardViewCardType;
      CardView cardViewCardType = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCardType == null) {
        break missingId;
      }

      id = R.id.choose_card;
      CardView chooseCard = ViewBindings.findChildViewById(rootView, id);
      if (chooseCard == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      // A view with this id but a different class is not caught here; the assignment to
      // MaskEditText fails with a ClassCastException instead.
      MaskEditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.header_card_name;
      TextViewMedium headerCardName = ViewBindings.findChildViewById(rootView, id);
      if (headerCardName == null) {
        break missingId;
      }

      id = R.id.ic_upload;
      AppCompatImageView icUpload = ViewBindings.findChildViewById(rootView, id);
      if (icUpload == null) {
        break missingId;
      }

      id = R.id.lay_phone_number;
      TextInputLayout layPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (layPhoneNumber == null) {
        break missingId;
      }

      id = R.id.special_design;
      LinearLayoutCompat specialDesign = ViewBindings.findChildViewById(rootView, id);
      if (specialDesign == null) {
        break missingId;
      }

      id = R.id.textCardType;
      TextViewMedium textCardType = ViewBindings.findChildViewById(rootView, id);
      if (textCardType == null) {
        break missingId;
      }

      id = R.id.textServiceType;
      TextViewMedium textServiceType = ViewBindings.findChildViewById(rootView, id);
      if (textServiceType == null) {
        break missingId;
      }

      id = R.id.textTotalAmount;
      TextViewBold textTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textTotalAmount == null) {
        break missingId;
      }

      id = R.id.theme;
      CardView theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      // This id is taken from a different R class than the other lookups.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextViewRegular tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a non-ConstraintLayout root
      // throws ClassCastException only when every child view is present. Arguments must follow the
      // constructor's order: several share a type (three CardView, three TextViewMedium, two
      // LinearLayoutCompat), so a swap would still compile.
      return new FragmentOrderNewCardBinding((ConstraintLayout) rootView, appBar, buttonNext,
          cardViewCardType, chooseCard, editPhoneNumber, headerCardName, icUpload, layPhoneNumber,
          specialDesign, textCardType, textServiceType, textTotalAmount, theme, toolbar,
          tvCardNumber);
    }
    // id still holds the value assigned before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
