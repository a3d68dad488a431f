/*
 * Maps the views of the credit_oper_his_layout layout to typed fields, using the same flow as the
 * other binding. Both inflate overloads end in bind, which finds each required child in a fixed
 * order. The fields cover a horizontally scrolling TableLayout, three bold header texts and a
 * toolbar. A missing child stops binding with a NullPointerException that names its id.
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
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewBold;

/**
 * Every field is final and set once by the private constructor, which is called only from bind.
 */
public final class CreditOperHisLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Wraps the table so that wide rows can scroll sideways. The binding only holds the reference.
   */
  @NonNull
  public final HorizontalScrollView horizontalView;

  @NonNull
  public final TextViewBold priorityTextView;

  @NonNull
  public final TextViewBold saldoTextView;

  @NonNull
  public final TextViewBold statusTextView;

  /**
   * The table is bound empty of any rows here; filling it is left to whoever holds this binding.
   */
  @NonNull
  public final TableLayout tlGridTable;

  @NonNull
  public final Toolbar toolbar;

  private CreditOperHisLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull HorizontalScrollView horizontalView,
      @NonNull TextViewBold priorityTextView, @NonNull TextViewBold saldoTextView,
      @NonNull TextViewBold statusTextView, @NonNull TableLayout tlGridTable,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.horizontalView = horizontalView;
    this.priorityTextView = priorityTextView;
    this.saldoTextView = saldoTextView;
    this.statusTextView = statusTextView;
    this.tlGridTable = tlGridTable;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditOperHisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching, then adds the root to parent itself. Passing attachToParent
   * as true with a null parent throws at addView.
   */
  @NonNull
  public static CreditOperHisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_oper_his_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up seven children under rootView. The first one not found ends the labelled block and is
   * reported by name.
   */
  @NonNull
  public static CreditOperHisLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // A break leaves the block with id still holding the failed lookup, which skips the return
    // below.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.horizontalView;
      HorizontalScrollView horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.priority_textView;
      TextViewBold priorityTextView = ViewBindings.findChildViewById(rootView, id);
      if (priorityTextView == null) {
        break missingId;
      }

      id = R.id.saldo_textView;
      TextViewBold saldoTextView = ViewBindings.findChildViewById(rootView, id);
      if (saldoTextView == null) {
        break missingId;
      }

      id = R.id.status_textView;
      TextViewBold statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.tlGridTable;
      TableLayout tlGridTable = ViewBindings.findChildViewById(rootView, id);
      if (tlGridTable == null) {
        break missingId;
      }

      // The toolbar id comes from another package's R class. The layout's toolbar must use that id
      // or this lookup fails.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, otherwise the cast throws even when every
      // child is present.
      return new CreditOperHisLayoutBinding((ConstraintLayout) rootView, appBar, horizontalView,
          priorityTextView, saldoTextView, statusTextView, tlGridTable, toolbar);
    }
    // Turns the numeric id into its "package:id/entry" name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
