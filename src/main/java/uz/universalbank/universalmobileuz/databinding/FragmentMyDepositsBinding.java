/*
 * Binds the fragment_my_deposits layout. inflate builds the tree and hands its root to bind, which
 * checks four required children by id. bind either builds the binding or throws, naming the first
 * child that is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FragmentMyDepositsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, not a looked-up child, so it needs no null check.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final AppCompatImageView imgNoLoan;

  @NonNull
  public final LinearLayoutCompat noDataView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextViewRegular textViewRegular;

  private FragmentMyDepositsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout father, @NonNull AppCompatImageView imgNoLoan,
      @NonNull LinearLayoutCompat noDataView, @NonNull RecyclerView recyclerView,
      @NonNull TextViewRegular textViewRegular) {
    this.rootView = rootView;
    this.father = father;
    this.imgNoLoan = imgNoLoan;
    this.noDataView = noDataView;
    this.recyclerView = recyclerView;
    this.textViewRegular = textViewRegular;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDepositsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDepositsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; the view is attached next, and only when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.fragment_my_deposits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDepositsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast first, before any lookup: a root that is not a ConstraintLayout fails here with
      // ClassCastException even when every child exists.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.img_no_loan;
      AppCompatImageView imgNoLoan = ViewBindings.findChildViewById(rootView, id);
      if (imgNoLoan == null) {
        break missingId;
      }

      id = R.id.noDataView;
      LinearLayoutCompat noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewRegular;
      TextViewRegular textViewRegular = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegular == null) {
        break missingId;
      }

      return new FragmentMyDepositsBinding((ConstraintLayout) rootView, father, imgNoLoan,
          noDataView, recyclerView, textViewRegular);
    }
    // Reached only through a break, so id holds the last id tried. Example: R.id.recyclerView,
    // when img_no_loan and noDataView were found but recyclerView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
