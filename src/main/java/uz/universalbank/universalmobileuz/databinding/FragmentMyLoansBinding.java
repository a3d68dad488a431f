/*
 * Binds the fragment_my_loans layout. It has the same RecyclerView, noDataView container, image
 * and text view as the deposits binding, plus a HorizontalScrollView, a LinearLayoutCompat and
 * four TextViewMedium views. inflate creates the tree and passes its root to bind. bind looks up
 * ten children in a fixed order and throws, naming the first one that is absent. Otherwise it
 * stores them all through the private constructor.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FragmentMyLoansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final AppCompatImageView imgNoLoan;

  @NonNull
  public final LinearLayoutCompat noDataView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up by its own id like every other child, so it is reachable directly, wherever it sits
   * in the tree.
   */
  @NonNull
  public final LinearLayoutCompat scrollContent;

  @NonNull
  public final HorizontalScrollView scrollview;

  @NonNull
  public final TextViewRegular textViewRegular;

  /**
   * tvAll, tvDeclaration, tvOffline and tvOnline are independent fields. The binding holds no
   * selection state among them, so any such state must be kept by the caller.
   */
  @NonNull
  public final TextViewMedium tvAll;

  @NonNull
  public final TextViewMedium tvDeclaration;

  @NonNull
  public final TextViewMedium tvOffline;

  @NonNull
  public final TextViewMedium tvOnline;

  private FragmentMyLoansBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout father, @NonNull AppCompatImageView imgNoLoan,
      @NonNull LinearLayoutCompat noDataView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayoutCompat scrollContent, @NonNull HorizontalScrollView scrollview,
      @NonNull TextViewRegular textViewRegular, @NonNull TextViewMedium tvAll,
      @NonNull TextViewMedium tvDeclaration, @NonNull TextViewMedium tvOffline,
      @NonNull TextViewMedium tvOnline) {
    this.rootView = rootView;
    this.father = father;
    this.imgNoLoan = imgNoLoan;
    this.noDataView = noDataView;
    this.recyclerView = recyclerView;
    this.scrollContent = scrollContent;
    this.scrollview = scrollview;
    this.textViewRegular = textViewRegular;
    this.tvAll = tvAll;
    this.tvDeclaration = tvDeclaration;
    this.tvOffline = tvOffline;
    this.tvOnline = tvOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLoansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLoansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. When attachToParent is true, it is added afterwards, so the
    // layout root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_my_loans, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLoansBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // father is the root cast, not found by id, so it has no null check, and its cast runs
      // before all lookups.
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

      // The first absent view ends the search. A layout lacking both scroll_content and tv_online
      // is reported as missing scroll_content, since that lookup comes first.
      id = R.id.scroll_content;
      LinearLayoutCompat scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.scrollview;
      HorizontalScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.textViewRegular;
      TextViewRegular textViewRegular = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegular == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextViewMedium tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_declaration;
      TextViewMedium tvDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextViewMedium tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextViewMedium tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      return new FragmentMyLoansBinding((ConstraintLayout) rootView, father, imgNoLoan, noDataView,
          recyclerView, scrollContent, scrollview, textViewRegular, tvAll, tvDeclaration,
          tvOffline, tvOnline);
    }
    // getResourceName gives the full package:id/name string that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
