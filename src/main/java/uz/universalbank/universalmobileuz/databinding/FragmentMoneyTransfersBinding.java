/*
 * Binds the money transfers screen layout to typed view references. inflate loads
 * R.layout.fragment_money_transfers and hands the root to bind, which looks up seven required
 * child views by id and passes them, with the root cast to ConstraintLayout, to a private
 * constructor. A layout lacking any listed id makes bind throw a NullPointerException naming that
 * id, so a returned binding never has a null field.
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

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

/**
 * Every field is final and set once in the private constructor, so a binding keeps referring to
 * the view objects it was built with, whatever later happens to the layout.
 */
public final class FragmentMoneyTransfersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final LinearLayoutCompat linearLayoutGetMoneyTransfers;

  @NonNull
  public final LinearLayoutCompat linearLayoutList;

  @NonNull
  public final TextViewRegular textView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewLine;

  private FragmentMoneyTransfersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CircleImageView icon,
      @NonNull LinearLayoutCompat linearLayoutGetMoneyTransfers,
      @NonNull LinearLayoutCompat linearLayoutList, @NonNull TextViewRegular textView2,
      @NonNull Toolbar toolbar, @NonNull View viewLine) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.icon = icon;
    this.linearLayoutGetMoneyTransfers = linearLayoutGetMoneyTransfers;
    this.linearLayoutList = linearLayoutList;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoneyTransfersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoneyTransfersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent then only supplies layout parameters,
    // and bind receives the layout's own root rather than the parent the inflater would otherwise
    // return.
    View root = inflater.inflate(R.layout.fragment_money_transfers, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The single-argument overload passes false, so it never reaches this
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoneyTransfersBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Lookups run in field order and id is set before each one. For example, if appBar is found
      // but icon is not, the block is left with id equal to R.id.icon, and that resource's name
      // goes into the exception message.
      id = R.id.icon;
      CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.linear_layout_get_money_transfers;
      LinearLayoutCompat linearLayoutGetMoneyTransfers = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGetMoneyTransfers == null) {
        break missingId;
      }

      id = R.id.linear_layout_list;
      LinearLayoutCompat linearLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutList == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextViewRegular textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root view is not a ConstraintLayout, even if
      // all seven children were found.
      return new FragmentMoneyTransfersBinding((ConstraintLayout) rootView, appBar, icon,
          linearLayoutGetMoneyTransfers, linearLayoutList, textView2, toolbar, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
