/*
 * Gives typed access to the views of the branches-list screen layout, which is a ConstraintLayout
 * root holding an app bar, toolbar, contact header and four sections for ATMs, branches, exchange
 * points and transfers. Callers get an instance either from inflate, which builds the layout and
 * then delegates to bind, or by calling bind directly on a view tree that already exists. bind
 * resolves every required child once and passes them all to the private constructor, so each
 * public field is set exactly once. If any required child is absent, no object is returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FragmentBranchesListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is what the ViewBinding contract
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The four arrow image views and the four btn/exp/list triples are separate fields. Nothing in
   * this class links an arrow to a section, so any pairing is made by the caller.
   */
  @NonNull
  public final AppCompatImageView arrow1;

  @NonNull
  public final AppCompatImageView arrow2;

  @NonNull
  public final AppCompatImageView arrow3;

  @NonNull
  public final AppCompatImageView arrow4;

  @NonNull
  public final LinearLayoutCompat btnAtms;

  @NonNull
  public final LinearLayoutCompat btnBranches;

  @NonNull
  public final LinearLayoutCompat btnExchangePoints;

  @NonNull
  public final LinearLayoutCompat btnTransfer;

  /**
   * Only dividers 2, 3 and 4 are bound, so a divider without an id in the layout gets no field.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * Each ExpandableLayout is a third-party container. This class only looks it up by id and stores
   * it.
   */
  @NonNull
  public final ExpandableLayout expAtms;

  @NonNull
  public final ExpandableLayout expBranches;

  @NonNull
  public final ExpandableLayout expExchangePoints;

  @NonNull
  public final ExpandableLayout expTransfer;

  /**
   * Always the same object as rootView: bind casts the root instead of searching for it, so this
   * field can never be the reason bind fails.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final TextViewRegular headerEmail;

  @NonNull
  public final TextViewRegular headerPhone;

  @NonNull
  public final AppCompatImageView icEmail;

  /**
   * The RecyclerViews are stored without an adapter or layout manager. Configuring them is left to
   * the code that owns this binding.
   */
  @NonNull
  public final RecyclerView listAtms;

  @NonNull
  public final RecyclerView listBranches;

  @NonNull
  public final RecyclerView listExPoints;

  @NonNull
  public final RecyclerView listTransfer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind. bind has already null-checked every argument in the
   * same order as the parameters listed here.
   */
  private FragmentBranchesListBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView arrow1, @NonNull AppCompatImageView arrow2,
      @NonNull AppCompatImageView arrow3, @NonNull AppCompatImageView arrow4,
      @NonNull LinearLayoutCompat btnAtms, @NonNull LinearLayoutCompat btnBranches,
      @NonNull LinearLayoutCompat btnExchangePoints, @NonNull LinearLayoutCompat btnTransfer,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull ExpandableLayout expAtms, @NonNull ExpandableLayout expBranches,
      @NonNull ExpandableLayout expExchangePoints, @NonNull ExpandableLayout expTransfer,
      @NonNull ConstraintLayout father, @NonNull TextViewRegular headerEmail,
      @NonNull TextViewRegular headerPhone, @NonNull AppCompatImageView icEmail,
      @NonNull RecyclerView listAtms, @NonNull RecyclerView listBranches,
      @NonNull RecyclerView listExPoints, @NonNull RecyclerView listTransfer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.arrow4 = arrow4;
    this.btnAtms = btnAtms;
    this.btnBranches = btnBranches;
    this.btnExchangePoints = btnExchangePoints;
    this.btnTransfer = btnTransfer;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.expAtms = expAtms;
    this.expBranches = expBranches;
    this.expExchangePoints = expExchangePoints;
    this.expTransfer = expTransfer;
    this.father = father;
    this.headerEmail = headerEmail;
    this.headerPhone = headerPhone;
    this.icEmail = icEmail;
    this.listAtms = listAtms;
    this.listBranches = listBranches;
    this.listExPoints = listExPoints;
    this.listTransfer = listTransfer;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root narrowed to ConstraintLayout, which is what hosts place on screen or attach
   * to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params are not generated from any container
   * and nothing is attached.
   */
  @NonNull
  public static FragmentBranchesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBranchesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when attaching. The parent is used only to build suitable
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_branches_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same lookups as an externally supplied view, so
    // both entry points fail the same way.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order. It fails fast on the first id it cannot find and
   * otherwise builds a binding from all of them.
   */
  @NonNull
  public static FragmentBranchesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that was just
    // tried and not found.
    missingId: {
      id = R.id.appBar;
      // findChildViewById returns null when no view with this id exists under the root, which
      // triggers the break.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.arrow1;
      AppCompatImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.arrow2;
      AppCompatImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.arrow3;
      AppCompatImageView arrow3 = ViewBindings.findChildViewById(rootView, id);
      if (arrow3 == null) {
        break missingId;
      }

      id = R.id.arrow4;
      AppCompatImageView arrow4 = ViewBindings.findChildViewById(rootView, id);
      if (arrow4 == null) {
        break missingId;
      }

      id = R.id.btn_atms;
      LinearLayoutCompat btnAtms = ViewBindings.findChildViewById(rootView, id);
      if (btnAtms == null) {
        break missingId;
      }

      id = R.id.btn_branches;
      LinearLayoutCompat btnBranches = ViewBindings.findChildViewById(rootView, id);
      if (btnBranches == null) {
        break missingId;
      }

      id = R.id.btn_exchange_points;
      LinearLayoutCompat btnExchangePoints = ViewBindings.findChildViewById(rootView, id);
      if (btnExchangePoints == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      LinearLayoutCompat btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.exp_atms;
      ExpandableLayout expAtms = ViewBindings.findChildViewById(rootView, id);
      if (expAtms == null) {
        break missingId;
      }

      id = R.id.exp_branches;
      ExpandableLayout expBranches = ViewBindings.findChildViewById(rootView, id);
      if (expBranches == null) {
        break missingId;
      }

      id = R.id.exp_exchange_points;
      ExpandableLayout expExchangePoints = ViewBindings.findChildViewById(rootView, id);
      if (expExchangePoints == null) {
        break missingId;
      }

      id = R.id.exp_transfer;
      ExpandableLayout expTransfer = ViewBindings.findChildViewById(rootView, id);
      if (expTransfer == null) {
        break missingId;
      }

      // The cast throws ClassCastException rather than the missing-view exception if the root is
      // not a ConstraintLayout.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.header_email;
      TextViewRegular headerEmail = ViewBindings.findChildViewById(rootView, id);
      if (headerEmail == null) {
        break missingId;
      }

      id = R.id.header_phone;
      TextViewRegular headerPhone = ViewBindings.findChildViewById(rootView, id);
      if (headerPhone == null) {
        break missingId;
      }

      id = R.id.ic_email;
      AppCompatImageView icEmail = ViewBindings.findChildViewById(rootView, id);
      if (icEmail == null) {
        break missingId;
      }

      id = R.id.list_atms;
      RecyclerView listAtms = ViewBindings.findChildViewById(rootView, id);
      if (listAtms == null) {
        break missingId;
      }

      id = R.id.list_branches;
      RecyclerView listBranches = ViewBindings.findChildViewById(rootView, id);
      if (listBranches == null) {
        break missingId;
      }

      id = R.id.list_ex_points;
      RecyclerView listExPoints = ViewBindings.findChildViewById(rootView, id);
      if (listExPoints == null) {
        break missingId;
      }

      id = R.id.list_transfer;
      RecyclerView listTransfer = ViewBindings.findChildViewById(rootView, id);
      if (listTransfer == null) {
        break missingId;
      }

      // This id comes from the R class of the info.androidhive.barcode package, not the app's own
      // R, so the layout's toolbar must use that id.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. rootView is cast again for the first
      // argument, and father receives the same object.
      return new FragmentBranchesListBinding((ConstraintLayout) rootView, appBar, arrow1, arrow2,
          arrow3, arrow4, btnAtms, btnBranches, btnExchangePoints, btnTransfer, divider2, divider3,
          divider4, expAtms, expBranches, expExchangePoints, expTransfer, father, headerEmail,
          headerPhone, icEmail, listAtms, listBranches, listExPoints, listTransfer, toolbar);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, if arrow3
    // was missing, id equals R.id.arrow3 and the text ends in id/arrow3.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as NullPointerException with the resource name. The binding is never partially
    // built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
