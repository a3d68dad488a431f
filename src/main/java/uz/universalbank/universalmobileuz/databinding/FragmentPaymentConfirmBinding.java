/*
 * Wraps the inflated payment confirmation layout in an object whose public fields point at its
 * required child views, so callers reach them without repeated lookups. Both inflate overloads end
 * in bind, and bind is the only caller of the private constructor. bind finds each child by id
 * under the root, in a fixed order. Only when every lookup succeeds does it return an object
 * holding all references. Otherwise it throws instead of returning a partly filled object, naming
 * the first id that was not found.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewBold;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;

public final class FragmentPaymentConfirmBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot. It is the same object as father, because
   * bind casts the one rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView block;

  @NonNull
  public final ConstraintLayout bookmarkContainer;

  @NonNull
  public final LinearLayoutCompat btnContinue;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final ConstraintLayout contentSum;

  /**
   * Not found by id: bind fills this by casting the root view itself, so it always refers to the
   * same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final TextViewBold headerSender;

  @NonNull
  public final TextViewBold headerSumCard;

  @NonNull
  public final AppCompatImageView icStar;

  @NonNull
  public final AppCompatImageView icUpload2;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout serviceInfoBlock;

  @NonNull
  public final TextViewMedium serviceName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewMedium tvSaveCheck;

  @NonNull
  public final TextViewMedium tvSumCard;

  /**
   * Only bind calls this, and only after every lookup returned a view, so each field set here is
   * non-null and, being final, never reassigned.
   */
  private FragmentPaymentConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CardView block,
      @NonNull ConstraintLayout bookmarkContainer, @NonNull LinearLayoutCompat btnContinue,
      @NonNull AppCompatCheckBox checkbox, @NonNull LinearLayoutCompat content,
      @NonNull ConstraintLayout contentSum, @NonNull ConstraintLayout father,
      @NonNull TextViewBold headerSender, @NonNull TextViewBold headerSumCard,
      @NonNull AppCompatImageView icStar, @NonNull AppCompatImageView icUpload2,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout serviceInfoBlock,
      @NonNull TextViewMedium serviceName, @NonNull Toolbar toolbar,
      @NonNull TextViewMedium tvSaveCheck, @NonNull TextViewMedium tvSumCard) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.block = block;
    this.bookmarkContainer = bookmarkContainer;
    this.btnContinue = btnContinue;
    this.checkbox = checkbox;
    this.content = content;
    this.contentSum = contentSum;
    this.father = father;
    this.headerSender = headerSender;
    this.headerSumCard = headerSumCard;
    this.icStar = icStar;
    this.icUpload2 = icUpload2;
    this.scrollView = scrollView;
    this.serviceInfoBlock = serviceInfoBlock;
    this.serviceName = serviceName;
    this.toolbar = toolbar;
    this.tvSaveCheck = tvSaveCheck;
    this.tvSumCard = tvSumCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached anywhere and gets no LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the root gets matching LayoutParams. attachToRoot is false so
    // inflate returns the layout's own root rather than the parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_payment_confirm, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException. The view is attached before bind runs, so if bind then throws, the
      // half-bound view stays added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentConfirmBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // The id is stored before its lookup so that a failed lookup's break leaves id naming that
      // view. findChildViewById searches below rootView, not rootView itself.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.block;
      CardView block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.bookmark_container;
      ConstraintLayout bookmarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkContainer == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      LinearLayoutCompat btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_sum;
      ConstraintLayout contentSum = ViewBindings.findChildViewById(rootView, id);
      if (contentSum == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the seven earlier views are found, and before any later
      // lookup runs.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.header_sender;
      TextViewBold headerSender = ViewBindings.findChildViewById(rootView, id);
      if (headerSender == null) {
        break missingId;
      }

      id = R.id.header_sum_card;
      TextViewBold headerSumCard = ViewBindings.findChildViewById(rootView, id);
      if (headerSumCard == null) {
        break missingId;
      }

      id = R.id.ic_star;
      AppCompatImageView icStar = ViewBindings.findChildViewById(rootView, id);
      if (icStar == null) {
        break missingId;
      }

      id = R.id.ic_upload2;
      AppCompatImageView icUpload2 = ViewBindings.findChildViewById(rootView, id);
      if (icUpload2 == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.service_info_block;
      ConstraintLayout serviceInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoBlock == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextViewMedium serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      // This id constant is read from the info.androidhive.barcode package rather than this app's
      // package. It is matched against the inflated tree like every other id.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_save_check;
      TextViewMedium tvSaveCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveCheck == null) {
        break missingId;
      }

      id = R.id.tv_sum_card;
      TextViewMedium tvSumCard = ViewBindings.findChildViewById(rootView, id);
      if (tvSumCard == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. rootView is cast again for the
      // private root field; both casts yield the same object.
      return new FragmentPaymentConfirmBinding((ConstraintLayout) rootView, appBar, block,
          bookmarkContainer, btnContinue, checkbox, content, contentSum, father, headerSender,
          headerSumCard, icStar, icUpload2, scrollView, serviceInfoBlock, serviceName, toolbar,
          tvSaveCheck, tvSumCard);
    }
    // Converts the numeric id into its full resource name for the message. For example, if
    // checkbox and tv_sum_card are both absent, the chain stops at checkbox, so only checkbox is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as NullPointerException rather than a dedicated type, so a caller that
    // wants to handle a missing view must catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
