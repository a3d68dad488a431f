/*
 * Binds the twelve views of the credit_graph_layout layout, among them three TableLayout views, a
 * HorizontalScrollView and several TextViewMedium labels, into final fields of one object. inflate
 * creates the layout and delegates to bind, which can also wrap a root inflated elsewhere. bind
 * looks up each id in order and constructs the binding only if all twelve exist; at the first
 * missing one it throws with that id's resource name.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;

public final class CreditGraphLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public fields are final and assigned only by the constructor, which bind reaches after
   * every view is found, so each field is non-null.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextViewMedium companyTextView;

  @NonNull
  public final TextViewMedium departmentTextView;

  @NonNull
  public final HorizontalScrollView horizontalView;

  @NonNull
  public final TextViewMedium priorityTextView;

  @NonNull
  public final TextViewMedium saldoTextView;

  @NonNull
  public final TextViewMedium statusTextView;

  @NonNull
  public final TableLayout tab2;

  @NonNull
  public final TableLayout tab3;

  @NonNull
  public final TextViewMedium textView;

  @NonNull
  public final TableLayout tlGridTable;

  @NonNull
  public final Toolbar toolbar;

  private CreditGraphLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextViewMedium companyTextView,
      @NonNull TextViewMedium departmentTextView, @NonNull HorizontalScrollView horizontalView,
      @NonNull TextViewMedium priorityTextView, @NonNull TextViewMedium saldoTextView,
      @NonNull TextViewMedium statusTextView, @NonNull TableLayout tab2,
      @NonNull TableLayout tab3, @NonNull TextViewMedium textView,
      @NonNull TableLayout tlGridTable, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.companyTextView = companyTextView;
    this.departmentTextView = departmentTextView;
    this.horizontalView = horizontalView;
    this.priorityTextView = priorityTextView;
    this.saldoTextView = saldoTextView;
    this.statusTextView = statusTextView;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.textView = textView;
    this.tlGridTable = tlGridTable;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the XML root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static CreditGraphLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned view is the layout root; when attachToParent is
   * true, parent must be non-null for addView.
   */
  @NonNull
  public static CreditGraphLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_graph_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id among the descendants of rootView, never rootView itself, and
   * requires rootView to be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static CreditGraphLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the missing view's id.
    int id;
    // The first failing lookup ends the block with id still set to it; for instance, a missing
    // tab3 breaks at the ninth check and leaves id equal to R.id.tab3.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Several ids use underscores, as in company_textView, while their fields are camelCase;
      // renaming an id in the layout requires changing the matching lookup here.
      id = R.id.company_textView;
      TextViewMedium companyTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyTextView == null) {
        break missingId;
      }

      id = R.id.department_textView;
      TextViewMedium departmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (departmentTextView == null) {
        break missingId;
      }

      id = R.id.horizontalView;
      HorizontalScrollView horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.priority_textView;
      TextViewMedium priorityTextView = ViewBindings.findChildViewById(rootView, id);
      if (priorityTextView == null) {
        break missingId;
      }

      id = R.id.saldo_textView;
      TextViewMedium saldoTextView = ViewBindings.findChildViewById(rootView, id);
      if (saldoTextView == null) {
        break missingId;
      }

      id = R.id.status_textView;
      TextViewMedium statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.tab2;
      TableLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      TableLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextViewMedium textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tlGridTable;
      TableLayout tlGridTable = ViewBindings.findChildViewById(rootView, id);
      if (tlGridTable == null) {
        break missingId;
      }

      // This id is read from the info.androidhive.barcode R class, not the app's own R, so the
      // layout's toolbar must use that id value.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; arguments follow the constructor's
      // parameter order.
      return new CreditGraphLayoutBinding((ConstraintLayout) rootView, appBar, companyTextView,
          departmentTextView, horizontalView, priorityTextView, saldoTextView, statusTextView, tab2,
          tab3, textView, tlGridTable, toolbar);
    }
    // Converts the id to its qualified name, package:id/entry, so a missing tab3 produces a
    // message ending in id/tab3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
