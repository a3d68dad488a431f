/*
 * Binds the fragment_all_deposits layout, whose root is a NestedScrollView, to five typed child
 * views. inflate expands the layout, and bind resolves father, img_no_loan, list, no_data_view and
 * textViewRegular by id before building the binding. Any absent id aborts with a
 * NullPointerException naming the first one missing.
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
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FragmentAllDepositsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found by id as a child inside the scroll root, so here father is a different object from
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final AppCompatImageView imgNoLoan;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayoutCompat noDataView;

  @NonNull
  public final TextViewRegular textViewRegular;

  private FragmentAllDepositsBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout father, @NonNull AppCompatImageView imgNoLoan,
      @NonNull RecyclerView list, @NonNull LinearLayoutCompat noDataView,
      @NonNull TextViewRegular textViewRegular) {
    this.rootView = rootView;
    this.father = father;
    this.imgNoLoan = imgNoLoan;
    this.list = list;
    this.noDataView = noDataView;
    this.textViewRegular = textViewRegular;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllDepositsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllDepositsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. parent, if given, only provides LayoutParams, and a true
    // attachToParent adds the root afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_all_deposits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllDepositsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. A missing father stops bind before any other child is checked.
      id = R.id.father;
      ConstraintLayout father = ViewBindings.findChildViewById(rootView, id);
      if (father == null) {
        break missingId;
      }

      id = R.id.img_no_loan;
      AppCompatImageView imgNoLoan = ViewBindings.findChildViewById(rootView, id);
      if (imgNoLoan == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      LinearLayoutCompat noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.textViewRegular;
      TextViewRegular textViewRegular = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegular == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView. Otherwise a
      // ClassCastException is thrown here.
      return new FragmentAllDepositsBinding((NestedScrollView) rootView, father, imgNoLoan, list,
          noDataView, textViewRegular);
    }
    // id still holds the failed lookup's id, so the message names exactly the view that was
    // missing, for instance no_data_view when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
