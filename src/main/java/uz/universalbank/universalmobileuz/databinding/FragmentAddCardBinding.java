/*
 * Turns the fragment_add_card layout into typed view references. inflate expands the layout and
 * passes the root to bind, which resolves each child by id in a fixed order and hands the results
 * to the private constructor. Thirteen children are looked up. The fourteenth field, father, is
 * not looked up but is the root itself cast to ConstraintLayout. The first id with no matching
 * view ends the search with a NullPointerException that names it, so a binding that is returned
 * has every field set.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rd.PageIndicatorView;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.MaskEditText;

public final class FragmentAddCardBinding implements ViewBinding {
  /**
   * Private root exposed only through getRoot. father refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayoutCompat btnAdd;

  @NonNull
  public final LinearLayoutCompat cardBgL;

  @NonNull
  public final TextInputEditText cardNameEt;

  @NonNull
  public final TextInputLayout cardNameLayout;

  @NonNull
  public final MaskEditText cardNumberEt;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextInputLayout expirationDate;

  @NonNull
  public final MaskEditText expirationDateEt;

  /**
   * Not found by id: bind fills it by casting rootView, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final ViewPager mainVp;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments follow the field order. Swapping two of the same type would still compile but bind
   * views to the wrong fields. That covers the three TextInputLayouts (cardNameLayout,
   * cardNumberLayout, expirationDate) and the two MaskEditTexts.
   */
  private FragmentAddCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayoutCompat btnAdd, @NonNull LinearLayoutCompat cardBgL,
      @NonNull TextInputEditText cardNameEt, @NonNull TextInputLayout cardNameLayout,
      @NonNull MaskEditText cardNumberEt, @NonNull TextInputLayout cardNumberLayout,
      @NonNull ConstraintLayout content, @NonNull TextInputLayout expirationDate,
      @NonNull MaskEditText expirationDateEt, @NonNull ConstraintLayout father,
      @NonNull PageIndicatorView indicator, @NonNull ViewPager mainVp, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAdd = btnAdd;
    this.cardBgL = cardBgL;
    this.cardNameEt = cardNameEt;
    this.cardNameLayout = cardNameLayout;
    this.cardNumberEt = cardNumberEt;
    this.cardNumberLayout = cardNumberLayout;
    this.content = content;
    this.expirationDate = expirationDate;
    this.expirationDateEt = expirationDateEt;
    this.father = father;
    this.indicator = indicator;
    this.mainVp = mainVp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. parent only shapes the root's LayoutParams,
    // and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_add_card, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw. Falling off its end is impossible
    // because it ends in a return.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_add;
      LinearLayoutCompat btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.card_bg_l;
      LinearLayoutCompat cardBgL = ViewBindings.findChildViewById(rootView, id);
      if (cardBgL == null) {
        break missingId;
      }

      id = R.id.card_name_et;
      TextInputEditText cardNameEt = ViewBindings.findChildViewById(rootView, id);
      if (cardNameEt == null) {
        break missingId;
      }

      id = R.id.card_name_layout;
      TextInputLayout cardNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNameLayout == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared type acts only as a cast. A view of another
      // class under this id fails with ClassCastException, not the missing-id message.
      id = R.id.card_number_et;
      MaskEditText cardNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEt == null) {
        break missingId;
      }

      id = R.id.card_number_layout;
      TextInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.expiration_date;
      TextInputLayout expirationDate = ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      id = R.id.expiration_date_et;
      MaskEditText expirationDateEt = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateEt == null) {
        break missingId;
      }

      // No lookup and no change to id. If a later lookup fails, id still names the view that
      // failed and never refers to father.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.indicator;
      PageIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.main_vp;
      ViewPager mainVp = ViewBindings.findChildViewById(rootView, id);
      if (mainVp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and again through father as a public
      // field.
      return new FragmentAddCardBinding((ConstraintLayout) rootView, appBar, btnAdd, cardBgL,
          cardNameEt, cardNameLayout, cardNumberEt, cardNumberLayout, content, expirationDate,
          expirationDateEt, father, indicator, mainVp, toolbar);
    }
    // For example, if card_name_et were absent, the search would stop after card_bg_l succeeded,
    // and the message would name card_name_et even if later views were also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
