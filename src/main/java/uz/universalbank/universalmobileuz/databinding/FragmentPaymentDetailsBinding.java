/*
 * Binds the payment details layout, exposing its app bar, a text view named btnPop, a
 * RecyclerView, a wrapper container, an icon, a scroll view, a service info block, a service name
 * label and a toolbar as public final fields. inflate passes the inflated root to bind. bind looks
 * up each child by id in a fixed order, on success calling the private constructor once with every
 * reference. A missing child stops the chain and throws NullPointerException carrying that child's
 * resource name, so no object with null fields is ever returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FragmentPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextViewRegular btnPop;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final LinearLayoutCompat contentWrapper;

  /**
   * Same object as the root returned by getRoot; bind casts rootView for this field instead of
   * searching for an id.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final AppCompatImageView icService;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout serviceInfoBlock;

  @NonNull
  public final TextViewMedium serviceName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind after all nine lookups succeeded, so every field it assigns is non-null.
   */
  private FragmentPaymentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextViewRegular btnPop,
      @NonNull RecyclerView content, @NonNull LinearLayoutCompat contentWrapper,
      @NonNull ConstraintLayout father, @NonNull AppCompatImageView icService,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout serviceInfoBlock,
      @NonNull TextViewMedium serviceName, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnPop = btnPop;
    this.content = content;
    this.contentWrapper = contentWrapper;
    this.father = father;
    this.icService = icService;
    this.scrollView = scrollView;
    this.serviceInfoBlock = serviceInfoBlock;
    this.serviceName = serviceName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. Any
    // attaching is done separately and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_details, parent, false);
    if (attachToParent) {
      // Added before bind runs, so a missing child throws after the view is already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Lookup order decides the error text: if btn_pop and tv-style views further down are both
      // missing, btn_pop is reported because the chain breaks here first.
      id = R.id.btn_pop;
      TextViewRegular btnPop = ViewBindings.findChildViewById(rootView, id);
      if (btnPop == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_wrapper;
      LinearLayoutCompat contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      // Done after four lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException at this point and the remaining lookups never run.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.ic_service;
      AppCompatImageView icService = ViewBindings.findChildViewById(rootView, id);
      if (icService == null) {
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

      // The toolbar's id constant comes from the info.androidhive.barcode package; the lookup
      // treats it like any other id.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root; both casts produce the same object as
      // father.
      return new FragmentPaymentDetailsBinding((ConstraintLayout) rootView, appBar, btnPop, content,
          contentWrapper, father, icService, scrollView, serviceInfoBlock, serviceName, toolbar);
    }
    // For example, if only service_name is absent, id still holds service_name's value at the
    // break, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
