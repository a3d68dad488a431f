/*
 * Binds the monitoring filter layout to typed view references. inflate loads
 * R.layout.fragment_monitoring_filter detached and calls bind. bind finds twelve child views by id
 * in a fixed order, takes the root itself as father, and builds the binding through a private
 * constructor. A returned binding has every field non-null. A layout lacking any listed id makes
 * bind throw a NullPointerException naming the first such id.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

/**
 * Instances exist only through bind, since the constructor is private, and their view references
 * never change after construction.
 */
public final class FragmentMonitoringFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayoutCompat btnDone;

  @NonNull
  public final LinearLayoutCompat btnFrom;

  @NonNull
  public final LinearLayoutCompat btnTo;

  @NonNull
  public final LinearLayoutCompat chooseCard;

  @NonNull
  public final CardView dateBlock;

  @NonNull
  public final TextViewRegular dateFrom;

  @NonNull
  public final TextViewRegular dateTo;

  @NonNull
  public final LinearLayoutCompat fastSelection;

  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final TextViewMedium name;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewRegular tvCards;

  private FragmentMonitoringFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayoutCompat btnDone,
      @NonNull LinearLayoutCompat btnFrom, @NonNull LinearLayoutCompat btnTo,
      @NonNull LinearLayoutCompat chooseCard, @NonNull CardView dateBlock,
      @NonNull TextViewRegular dateFrom, @NonNull TextViewRegular dateTo,
      @NonNull LinearLayoutCompat fastSelection, @NonNull ConstraintLayout father,
      @NonNull TextViewMedium name, @NonNull Toolbar toolbar, @NonNull TextViewRegular tvCards) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnDone = btnDone;
    this.btnFrom = btnFrom;
    this.btnTo = btnTo;
    this.chooseCard = chooseCard;
    this.dateBlock = dateBlock;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.fastSelection = fastSelection;
    this.father = father;
    this.name = name;
    this.toolbar = toolbar;
    this.tvCards = tvCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitoringFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and no attachment, so no parent's layout
    // parameters are applied and addView is never called.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitoringFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, which bind
    // requires. With attachToParent true and a null parent, addView then throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_monitoring_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitoringFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The labelled block serves as an early exit. The success path returns from inside it, and
    // only a break falls through to the throw below.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_done;
      LinearLayoutCompat btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_from;
      LinearLayoutCompat btnFrom = ViewBindings.findChildViewById(rootView, id);
      if (btnFrom == null) {
        break missingId;
      }

      id = R.id.btn_to;
      LinearLayoutCompat btnTo = ViewBindings.findChildViewById(rootView, id);
      if (btnTo == null) {
        break missingId;
      }

      id = R.id.choose_card;
      LinearLayoutCompat chooseCard = ViewBindings.findChildViewById(rootView, id);
      if (chooseCard == null) {
        break missingId;
      }

      // Example: if the first five lookups succeed and date_block is absent, the break leaves id
      // at R.id.date_block, and dateFrom, dateTo and later views are not looked up.
      id = R.id.date_block;
      CardView dateBlock = ViewBindings.findChildViewById(rootView, id);
      if (dateBlock == null) {
        break missingId;
      }

      id = R.id.date_from;
      TextViewRegular dateFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateFrom == null) {
        break missingId;
      }

      id = R.id.date_to;
      TextViewRegular dateTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTo == null) {
        break missingId;
      }

      id = R.id.fast_selection;
      LinearLayoutCompat fastSelection = ViewBindings.findChildViewById(rootView, id);
      if (fastSelection == null) {
        break missingId;
      }

      // father is rootView cast, not a child lookup, so it cannot cause a break. A root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.name;
      TextViewMedium name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The id constant comes from the info.androidhive.barcode R class. Any descendant with that
      // integer id satisfies the lookup.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cards;
      TextViewRegular tvCards = ViewBindings.findChildViewById(rootView, id);
      if (tvCards == null) {
        break missingId;
      }

      // father and the rootView argument are the same object, so getRoot() and father return one
      // view.
      return new FragmentMonitoringFilterBinding((ConstraintLayout) rootView, appBar, btnDone,
          btnFrom, btnTo, chooseCard, dateBlock, dateFrom, dateTo, fastSelection, father, name,
          toolbar, tvCards);
    }
    // getResourceName converts the numeric id into its full resource name for the message. This
    // line runs only when the block was left by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
