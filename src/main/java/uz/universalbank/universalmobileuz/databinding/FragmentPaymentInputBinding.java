/*
 * Holds direct references to the child views of the payment-input layout so callers can reach the
 * toolbar, template-name field, continue button and the other named views without repeated
 * lookups. Either inflate method loads the layout and passes its root to bind, which resolves each
 * child by ID in a fixed order and builds the instance; bind can also be called on a view that is
 * already inflated. An instance only keeps these view references and has no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;

public final class FragmentPaymentInputBinding implements ViewBinding {
  /**
   * Same object as father: bind casts the inflated root once and passes that reference for both,
   * and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayoutCompat btnContinue;

  @NonNull
  public final LinearLayoutCompat content;

  /**
   * Not found by ID: it is the layout's root itself, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final AppCompatImageView icService;

  @NonNull
  public final LinearLayoutCompat saveTemplate;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout serviceInfoBlock;

  @NonNull
  public final TextViewMedium serviceName;

  @NonNull
  public final TextInputLayout tempName;

  @NonNull
  public final TextInputEditText tempNameEt;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPaymentInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayoutCompat btnContinue,
      @NonNull LinearLayoutCompat content, @NonNull ConstraintLayout father,
      @NonNull AppCompatImageView icService, @NonNull LinearLayoutCompat saveTemplate,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout serviceInfoBlock,
      @NonNull TextViewMedium serviceName, @NonNull TextInputLayout tempName,
      @NonNull TextInputEditText tempNameEt, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnContinue = btnContinue;
    this.content = content;
    this.father = father;
    this.icService = icService;
    this.saveTemplate = saveTemplate;
    this.scrollView = scrollView;
    this.serviceInfoBlock = serviceInfoBlock;
    this.serviceName = serviceName;
    this.tempName = tempName;
    this.tempNameEt = tempNameEt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container; use the
    // three-argument form when those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false because inflating with true would return parent
    // rather than the layout's root, which bind needs; parent only supplies layout parameters
    // here. When attachToParent is true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_payment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentInputBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // On a failed lookup the break leaves this labelled block with id still holding the ID just
    // tried, skipping the return and reaching the throw below; if appBar and btn_continue were
    // both missing, appBar is the one reported because it is checked first.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      LinearLayoutCompat btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // A cast, not a lookup: if the layout's root is not a ConstraintLayout this throws
      // ClassCastException instead of the missing-view error, and id still holds R.id.content.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.ic_service;
      AppCompatImageView icService = ViewBindings.findChildViewById(rootView, id);
      if (icService == null) {
        break missingId;
      }

      id = R.id.save_template;
      LinearLayoutCompat saveTemplate = ViewBindings.findChildViewById(rootView, id);
      if (saveTemplate == null) {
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

      id = R.id.temp_name;
      TextInputLayout tempName = ViewBindings.findChildViewById(rootView, id);
      if (tempName == null) {
        break missingId;
      }

      id = R.id.temp_name_et;
      TextInputEditText tempNameEt = ViewBindings.findChildViewById(rootView, id);
      if (tempNameEt == null) {
        break missingId;
      }

      // The toolbar ID comes from the info.androidhive.barcode package's R class, not the app's;
      // the layout's toolbar must carry that same ID value to be found.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPaymentInputBinding((ConstraintLayout) rootView, appBar, btnContinue,
          content, father, icService, saveTemplate, scrollView, serviceInfoBlock, serviceName,
          tempName, tempNameEt, toolbar);
    }
    // getResourceName returns the package:type/entry form, so a missing btn_continue view is
    // reported with a name ending in :id/btn_continue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
