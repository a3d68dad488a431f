/*
 * Holds typed references to the views of the R.layout.fragment_conversion layout. inflate builds
 * the view tree without attaching it, adds the root to the parent only if asked, and then hands
 * the root to bind. bind looks up each required child by id in a fixed order and builds the
 * binding only when every lookup succeeds; otherwise it throws an exception naming the first id it
 * could not find. The root view must be a ConstraintLayout, because bind casts it. All fields are
 * final and set once by the private constructor, so a binding never changes after bind returns it.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.CurrencyEditTextConversion;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

/**
 * Implements ViewBinding so callers can reach the root through getRoot(). The public fields give
 * direct, typed access to the children without repeated findViewById calls.
 */
public final class FragmentConversionBinding implements ViewBinding {
  /**
   * Points to the same object as the public field father, because bind passes the one root view
   * into both constructor slots.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView blockCurrencyCard;

  @NonNull
  public final ConstraintLayout blockInfo;

  @NonNull
  public final CardView blockSumCard;

  @NonNull
  public final CardView blockToggle;

  /**
   * Typed as a LinearLayoutCompat rather than a button, so click handling has to go through View
   * methods on this container.
   */
  @NonNull
  public final LinearLayoutCompat btnContinue;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout contentCurr;

  @NonNull
  public final ConstraintLayout contentSum;

  @NonNull
  public final LinearLayoutCompat conversionCard;

  /**
   * Typed as plain View, like divider1 and guideline, so using anything beyond View methods needs
   * a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  /**
   * Holds the app's own CurrencyEditTextConversion widget. bind fails with ClassCastException if
   * the layout puts a different class under et_amount.
   */
  @NonNull
  public final CurrencyEditTextConversion etAmount;

  /**
   * Not a child lookup. bind fills it by casting the root view itself, so it always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final View guideline;

  @NonNull
  public final TextViewMedium headerCardName;

  @NonNull
  public final TextViewMedium headerCardName2;

  @NonNull
  public final TextViewMedium headerCurrencyCard;

  @NonNull
  public final TextViewMedium headerSumCard;

  @NonNull
  public final AppCompatImageView icAmount;

  @NonNull
  public final AppCompatImageView icCurrCardGo;

  @NonNull
  public final AppCompatImageView icCurrencyCard;

  @NonNull
  public final AppCompatImageView icFromcardGo;

  @NonNull
  public final AppCompatImageView icUpload;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final SwitchCompat switchUsd;

  /**
   * Its id comes from info.androidhive.barcode.R, not this package's R. The layout must therefore
   * use the toolbar id value that this class resolves to.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewRegular tvCardNumber;

  @NonNull
  public final TextViewRegular tvCardNumber2;

  @NonNull
  public final TextViewRegular tvCurrencyCard;

  @NonNull
  public final TextViewRegular tvRate;

  @NonNull
  public final TextViewRegular tvRateLabel;

  @NonNull
  public final TextViewRegular tvSud;

  @NonNull
  public final TextViewRegular tvSumCard;

  @NonNull
  public final TextViewRegular tvTotal;

  @NonNull
  public final TextViewRegular tvTotalLabel;

  @NonNull
  public final TextViewRegular tvWillWithdraw;

  @NonNull
  public final TextViewRegular tvWithdraw;

  @NonNull
  public final LinearLayoutCompat uzCard;

  /**
   * Private, so bind is the only way to create an instance. Many parameters share a type, such as
   * content, contentCurr and contentSum, and passing them in the wrong order in bind would still
   * compile while binding the wrong views.
   */
  private FragmentConversionBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CardView blockCurrencyCard, @NonNull ConstraintLayout blockInfo,
      @NonNull CardView blockSumCard, @NonNull CardView blockToggle,
      @NonNull LinearLayoutCompat btnContinue, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout contentCurr, @NonNull ConstraintLayout contentSum,
      @NonNull LinearLayoutCompat conversionCard, @NonNull View divider, @NonNull View divider1,
      @NonNull CurrencyEditTextConversion etAmount, @NonNull ConstraintLayout father,
      @NonNull View guideline, @NonNull TextViewMedium headerCardName,
      @NonNull TextViewMedium headerCardName2, @NonNull TextViewMedium headerCurrencyCard,
      @NonNull TextViewMedium headerSumCard, @NonNull AppCompatImageView icAmount,
      @NonNull AppCompatImageView icCurrCardGo, @NonNull AppCompatImageView icCurrencyCard,
      @NonNull AppCompatImageView icFromcardGo, @NonNull AppCompatImageView icUpload,
      @NonNull ScrollView scrollview, @NonNull SwitchCompat switchUsd, @NonNull Toolbar toolbar,
      @NonNull TextViewRegular tvCardNumber, @NonNull TextViewRegular tvCardNumber2,
      @NonNull TextViewRegular tvCurrencyCard, @NonNull TextViewRegular tvRate,
      @NonNull TextViewRegular tvRateLabel, @NonNull TextViewRegular tvSud,
      @NonNull TextViewRegular tvSumCard, @NonNull TextViewRegular tvTotal,
      @NonNull TextViewRegular tvTotalLabel, @NonNull TextViewRegular tvWillWithdraw,
      @NonNull TextViewRegular tvWithdraw, @NonNull LinearLayoutCompat uzCard) {
    // Plain assignments with no checks. Non-null values rest entirely on the lookups in bind.
    this.rootView = rootView;
    this.appBar = appBar;
    this.blockCurrencyCard = blockCurrencyCard;
    this.blockInfo = blockInfo;
    this.blockSumCard = blockSumCard;
    this.blockToggle = blockToggle;
    this.btnContinue = btnContinue;
    this.content = content;
    this.contentCurr = contentCurr;
    this.contentSum = contentSum;
    this.conversionCard = conversionCard;
    this.divider = divider;
    this.divider1 = divider1;
    this.etAmount = etAmount;
    this.father = father;
    this.guideline = guideline;
    this.headerCardName = headerCardName;
    this.headerCardName2 = headerCardName2;
    this.headerCurrencyCard = headerCurrencyCard;
    this.headerSumCard = headerSumCard;
    this.icAmount = icAmount;
    this.icCurrCardGo = icCurrCardGo;
    this.icCurrencyCard = icCurrencyCard;
    this.icFromcardGo = icFromcardGo;
    this.icUpload = icUpload;
    this.scrollview = scrollview;
    this.switchUsd = switchUsd;
    this.toolbar = toolbar;
    this.tvCardNumber = tvCardNumber;
    this.tvCardNumber2 = tvCardNumber2;
    this.tvCurrencyCard = tvCurrencyCard;
    this.tvRate = tvRate;
    this.tvRateLabel = tvRateLabel;
    this.tvSud = tvSud;
    this.tvSumCard = tvSumCard;
    this.tvTotal = tvTotal;
    this.tvTotalLabel = tvTotalLabel;
    this.tvWillWithdraw = tvWillWithdraw;
    this.tvWithdraw = tvWithdraw;
    this.uzCard = uzCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, the same instance stored in father.
    return rootView;
  }

  @NonNull
  public static FragmentConversionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. With no parent, layout_ attributes on the root element have
    // no container to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true. The parent is still
    // given so the root gets LayoutParams that fit it, and the attach step is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_conversion, parent, false);
    // Adds the root only after inflation finishes. A null parent combined with attachToParent true
    // ends in a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required view is missing, the exception is thrown
    // while the root is already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentConversionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    // The lookups run in the order shown, so when several views are missing, only the first one in
    // this sequence is reported. Adding a view to the layout means adding a lookup here, a
    // constructor parameter and a field.
    missingId: {
      id = R.id.appBar;
      // ViewBindings.findChildViewById searches the children of rootView. Its generic result is
      // cast to the local's type, so a view of the wrong class throws ClassCastException here
      // instead of reaching the break.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.block_currency_card;
      CardView blockCurrencyCard = ViewBindings.findChildViewById(rootView, id);
      if (blockCurrencyCard == null) {
        break missingId;
      }

      id = R.id.block_info;
      ConstraintLayout blockInfo = ViewBindings.findChildViewById(rootView, id);
      if (blockInfo == null) {
        break missingId;
      }

      id = R.id.block_sum_card;
      CardView blockSumCard = ViewBindings.findChildViewById(rootView, id);
      if (blockSumCard == null) {
        break missingId;
      }

      id = R.id.block_toggle;
      CardView blockToggle = ViewBindings.findChildViewById(rootView, id);
      if (blockToggle == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      LinearLayoutCompat btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_curr;
      ConstraintLayout contentCurr = ViewBindings.findChildViewById(rootView, id);
      if (contentCurr == null) {
        break missingId;
      }

      id = R.id.content_sum;
      ConstraintLayout contentSum = ViewBindings.findChildViewById(rootView, id);
      if (contentSum == null) {
        break missingId;
      }

      id = R.id.conversion_card;
      LinearLayoutCompat conversionCard = ViewBindings.findChildViewById(rootView, id);
      if (conversionCard == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.et_amount;
      CurrencyEditTextConversion etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      // Runs only after the thirteen lookups above succeed. If the root is not a ConstraintLayout,
      // this cast throws ClassCastException rather than the missing-view exception.
      ConstraintLayout father = (ConstraintLayout) rootView;

      // Lookups resume after the root cast. This and every later id are still reported through
      // missingId on failure.
      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header_card_name;
      TextViewMedium headerCardName = ViewBindings.findChildViewById(rootView, id);
      if (headerCardName == null) {
        break missingId;
      }

      id = R.id.header_card_name_2;
      TextViewMedium headerCardName2 = ViewBindings.findChildViewById(rootView, id);
      if (headerCardName2 == null) {
        break missingId;
      }

      id = R.id.header_currency_card;
      TextViewMedium headerCurrencyCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCurrencyCard == null) {
        break missingId;
      }

      id = R.id.header_sum_card;
      TextViewMedium headerSumCard = ViewBindings.findChildViewById(rootView, id);
      if (headerSumCard == null) {
        break missingId;
      }

      id = R.id.ic_amount;
      AppCompatImageView icAmount = ViewBindings.findChildViewById(rootView, id);
      if (icAmount == null) {
        break missingId;
      }

      id = R.id.ic_curr_card_go;
      AppCompatImageView icCurrCardGo = ViewBindings.findChildViewById(rootView, id);
      if (icCurrCardGo == null) {
        break missingId;
      }

      id = R.id.ic_currency_card;
      AppCompatImageView icCurrencyCard = ViewBindings.findChildViewById(rootView, id);
      if (icCurrencyCard == null) {
        break missingId;
      }

      id = R.id.ic_fromcard_go;
      AppCompatImageView icFromcardGo = ViewBindings.findChildViewById(rootView, id);
      if (icFromcardGo == null) {
        break missingId;
      }

      id = R.id.ic_upload;
      AppCompatImageView icUpload = ViewBindings.findChildViewById(rootView, id);
      if (icUpload == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.switch_usd;
      SwitchCompat switchUsd = ViewBindings.findChildViewById(rootView, id);
      if (switchUsd == null) {
        break missingId;
      }

      // This lookup is the only one that uses an id from info.androidhive.barcode.R. Changing the
      // layout's toolbar id without updating this reference makes bind fail with that library's
      // resource name.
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

      id = R.id.tv_card_number_2;
      TextViewRegular tvCardNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_currency_card;
      TextViewRegular tvCurrencyCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyCard == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextViewRegular tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_rate_label;
      TextViewRegular tvRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRateLabel == null) {
        break missingId;
      }

      id = R.id.tv_sud;
      TextViewRegular tvSud = ViewBindings.findChildViewById(rootView, id);
      if (tvSud == null) {
        break missingId;
      }

      id = R.id.tv_sum_card;
      TextViewRegular tvSumCard = ViewBindings.findChildViewById(rootView, id);
      if (tvSumCard == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextViewRegular tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_label;
      TextViewRegular tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      id = R.id.tv_will_withdraw;
      TextViewRegular tvWillWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWillWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextViewRegular tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // This is the last of the thirty-eight child lookups. Passing it means every public field
      // except father has a matching view, and father comes from the root cast.
      id = R.id.uzCard;
      LinearLayoutCompat uzCard = ViewBindings.findChildViewById(rootView, id);
      if (uzCard == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView slot, while father already holds the same
      // object. Together the two slots fill all forty constructor parameters.
      return new FragmentConversionBinding((ConstraintLayout) rootView, appBar, blockCurrencyCard,
          blockInfo, blockSumCard, blockToggle, btnContinue, content, contentCurr, contentSum,
          conversionCard, divider, divider1, etAmount, father, guideline, headerCardName,
          headerCardName2, headerCurrencyCard, headerSumCard, icAmount, icCurrCardGo,
          icCurrencyCard, icFromcardGo, icUpload, scrollview, switchUsd, toolbar, tvCardNumber,
          tvCardNumber2, tvCurrencyCard, tvRate, tvRateLabel, tvSud, tvSumCard, tvTotal,
          tvTotalLabel, tvWillWithdraw, tvWithdraw, uzCard);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    // getResourceName turns the integer into a readable name of the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if btn_continue is absent, the first six lookups run, the sixth breaks, and the
    // message becomes the fixed prefix followed by the full resource name of R.id.btn_continue.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
