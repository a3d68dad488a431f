/*
 * Binds the transfer-success layout, whose root is a NestedScrollView, to typed references for its
 * buttons, labels, value texts, images and list. The inflate overloads inflate the layout without
 * attaching it, optionally add it to the parent, and pass the root to bind. bind resolves every
 * required child in a fixed order and builds the binding through the private constructor, or
 * throws an exception naming the first absent id. The finished object keeps only these final
 * references, and getRoot returns the root that bind was given.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewBold;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

/**
 * Every public field is assigned once in the constructor and never reassigned, so a binding keeps
 * pointing at the views of the root it was built from.
 */
public final class FragmentTransferSuccessBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to that class when it builds the
   * binding.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayoutCompat btnFiscalCheck;

  @NonNull
  public final LinearLayoutCompat btnGotoMain;

  /**
   * A RecyclerView here, whereas the transfer layout's binding types the same R.id.content as a
   * ConstraintLayout; each binding resolves the id only within its own inflated tree.
   */
  @NonNull
  public final RecyclerView content;

  @NonNull
  public final AppCompatImageView dash;

  @NonNull
  public final AppCompatImageView dash3;

  @NonNull
  public final AppCompatImageView dash4;

  /**
   * Found as a descendant by id, unlike the transfer binding, where father is the root itself;
   * here it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView imgBkg;

  @NonNull
  public final TextViewRegular interest;

  @NonNull
  public final TextViewRegular labelCard;

  @NonNull
  public final TextViewRegular labelCardReceiver;

  @NonNull
  public final TextViewRegular labelDateCreated;

  @NonNull
  public final TextViewRegular labelDatePayment;

  @NonNull
  public final TextViewRegular labelSumma;

  @NonNull
  public final TextViewRegular labelTransactionNum;

  @NonNull
  public final LinearLayoutCompat payment;

  @NonNull
  public final TextViewRegular paymentName;

  @NonNull
  public final LinearLayoutCompat saveAsPdf;

  @NonNull
  public final TextViewBold state;

  @NonNull
  public final TextViewRegular tvCard;

  @NonNull
  public final TextViewRegular tvCardReceiver;

  @NonNull
  public final TextViewRegular tvDateCreated;

  @NonNull
  public final TextViewRegular tvDatePayment;

  @NonNull
  public final TextViewRegular tvInterest;

  @NonNull
  public final TextViewRegular tvSum;

  @NonNull
  public final TextViewRegular tvTransactionNum;

  /**
   * Called only by bind once all twenty-seven lookups have returned non-null views; it stores them
   * and performs no lookups or view changes of its own.
   */
  private FragmentTransferSuccessBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat btnFiscalCheck, @NonNull LinearLayoutCompat btnGotoMain,
      @NonNull RecyclerView content, @NonNull AppCompatImageView dash,
      @NonNull AppCompatImageView dash3, @NonNull AppCompatImageView dash4,
      @NonNull ConstraintLayout father, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView imgBkg, @NonNull TextViewRegular interest,
      @NonNull TextViewRegular labelCard, @NonNull TextViewRegular labelCardReceiver,
      @NonNull TextViewRegular labelDateCreated, @NonNull TextViewRegular labelDatePayment,
      @NonNull TextViewRegular labelSumma, @NonNull TextViewRegular labelTransactionNum,
      @NonNull LinearLayoutCompat payment, @NonNull TextViewRegular paymentName,
      @NonNull LinearLayoutCompat saveAsPdf, @NonNull TextViewBold state,
      @NonNull TextViewRegular tvCard, @NonNull TextViewRegular tvCardReceiver,
      @NonNull TextViewRegular tvDateCreated, @NonNull TextViewRegular tvDatePayment,
      @NonNull TextViewRegular tvInterest, @NonNull TextViewRegular tvSum,
      @NonNull TextViewRegular tvTransactionNum) {
    this.rootView = rootView;
    this.btnFiscalCheck = btnFiscalCheck;
    this.btnGotoMain = btnGotoMain;
    this.content = content;
    this.dash = dash;
    this.dash3 = dash3;
    this.dash4 = dash4;
    this.father = father;
    this.icon = icon;
    this.imgBkg = imgBkg;
    this.interest = interest;
    this.labelCard = labelCard;
    this.labelCardReceiver = labelCardReceiver;
    this.labelDateCreated = labelDateCreated;
    this.labelDatePayment = labelDatePayment;
    this.labelSumma = labelSumma;
    this.labelTransactionNum = labelTransactionNum;
    this.payment = payment;
    this.paymentName = paymentName;
    this.saveAsPdf = saveAsPdf;
    this.state = state;
    this.tvCard = tvCard;
    this.tvCardReceiver = tvCardReceiver;
    this.tvDateCreated = tvDateCreated;
    this.tvDatePayment = tvDatePayment;
    this.tvInterest = tvInterest;
    this.tvSum = tvSum;
    this.tvTransactionNum = tvTransactionNum;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the NestedScrollView type without
   * casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attachment, so the root has no
   * layout params taken from a container.
   */
  @NonNull
  public static FragmentTransferSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed because inflating with true would return the parent rather than the
    // layout root that bind must inspect. Attaching, when requested, happens on the next lines
    // after inflation.
    View root = inflater.inflate(R.layout.fragment_transfer_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root that is a NestedScrollView containing every listed id. A root of another class
   * passes the lookups but fails with ClassCastException at construction.
   */
  @NonNull
  public static FragmentTransferSuccessBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when control leaves the block early, it still holds the id
    // that could not be found.
    int id;
    // Each null check breaks out of this labelled block, which skips both the later lookups and
    // the return, and falls through to the error path.
    missingId: {
      id = R.id.btn_fiscal_check;
      LinearLayoutCompat btnFiscalCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnFiscalCheck == null) {
        break missingId;
      }

      id = R.id.btn_goto_main;
      LinearLayoutCompat btnGotoMain = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoMain == null) {
        break missingId;
      }

      id = R.id.content;
      // The lookup is generic, so the declared RecyclerView type drives the cast. If a view with
      // this id exists but is of another class, a ClassCastException results here, not the
      // missing-view error.
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dash;
      AppCompatImageView dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.dash3;
      AppCompatImageView dash3 = ViewBindings.findChildViewById(rootView, id);
      if (dash3 == null) {
        break missingId;
      }

      id = R.id.dash4;
      AppCompatImageView dash4 = ViewBindings.findChildViewById(rootView, id);
      if (dash4 == null) {
        break missingId;
      }

      id = R.id.father;
      // Unlike the transfer binding, father must exist as a child with its own id; if the layout
      // lacked it, binding would fail with a message naming father.
      ConstraintLayout father = ViewBindings.findChildViewById(rootView, id);
      if (father == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_bkg;
      AppCompatImageView imgBkg = ViewBindings.findChildViewById(rootView, id);
      if (imgBkg == null) {
        break missingId;
      }

      id = R.id.interest;
      TextViewRegular interest = ViewBindings.findChildViewById(rootView, id);
      if (interest == null) {
        break missingId;
      }

      id = R.id.label_card;
      TextViewRegular labelCard = ViewBindings.findChildViewById(rootView, id);
      if (labelCard == null) {
        break missingId;
      }

      id = R.id.label_card_receiver;
      TextViewRegular labelCardReceiver = ViewBindings.findChildViewById(rootView, id);
      if (labelCardReceiver == null) {
        break missingId;
      }

      id = R.id.label_date_created;
      TextViewRegular labelDateCreated = ViewBindings.findChildViewById(rootView, id);
      if (labelDateCreated == null) {
        break missingId;
      }

      id = R.id.label_date_payment;
      TextViewRegular labelDatePayment = ViewBindings.findChildViewById(rootView, id);
      if (labelDatePayment == null) {
        break missingId;
      }

      id = R.id.label_summa;
      TextViewRegular labelSumma = ViewBindings.findChildViewById(rootView, id);
      if (labelSumma == null) {
        break missingId;
      }

      id = R.id.label_transaction_num;
      TextViewRegular labelTransactionNum = ViewBindings.findChildViewById(rootView, id);
      if (labelTransactionNum == null) {
        break missingId;
      }

      id = R.id.payment;
      LinearLayoutCompat payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.payment_name;
      TextViewRegular paymentName = ViewBindings.findChildViewById(rootView, id);
      if (paymentName == null) {
        break missingId;
      }

      id = R.id.save_as_pdf;
      LinearLayoutCompat saveAsPdf = ViewBindings.findChildViewById(rootView, id);
      if (saveAsPdf == null) {
        break missingId;
      }

      id = R.id.state;
      TextViewBold state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextViewRegular tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_card_receiver;
      TextViewRegular tvCardReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvCardReceiver == null) {
        break missingId;
      }

      id = R.id.tv_date_created;
      TextViewRegular tvDateCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCreated == null) {
        break missingId;
      }

      id = R.id.tv_date_payment;
      TextViewRegular tvDatePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePayment == null) {
        break missingId;
      }

      id = R.id.tv_interest;
      TextViewRegular tvInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextViewRegular tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tv_transaction_num;
      TextViewRegular tvTransactionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionNum == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Since most are
      // TextViewRegular, a reordering would compile but attach texts to the wrong fields.
      return new FragmentTransferSuccessBinding((NestedScrollView) rootView, btnFiscalCheck,
          btnGotoMain, content, dash, dash3, dash4, father, icon, imgBkg, interest, labelCard,
          labelCardReceiver, labelDateCreated, labelDatePayment, labelSumma, labelTransactionNum,
          payment, paymentName, saveAsPdf, state, tvCard, tvCardReceiver, tvDateCreated,
          tvDatePayment, tvInterest, tvSum, tvTransactionNum);
    }
    // Only reached after a break. The message uses the full resource name, so for example a
    // missing tv_sum yields text ending in id/tv_sum, which points straight at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
