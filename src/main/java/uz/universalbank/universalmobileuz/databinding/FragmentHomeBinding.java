/*
 * Gives typed references to the views of the fragment_home layout so callers avoid repeated
 * lookups. The two inflate overloads build the view tree and pass it to bind, which finds each
 * required child by ID and hands them all to the private constructor. bind can also wrap a tree
 * inflated elsewhere. Lookup stops at the first missing view and throws a NullPointerException
 * naming that view's resource, so a binding that is built never holds a null reference. The root
 * must be a ConstraintLayout, and it is exposed both by getRoot and as the father field.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

/**
 * Instances are immutable: every field is final and set once in the constructor, so a binding
 * always reflects the tree it was built from.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The inflated layout root; it is the same object as father and is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewRegular allSavedPayments;

  @NonNull
  public final TextViewRegular allTransactions;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextViewRegular appName;

  @NonNull
  public final ConstraintLayout cardTypes;

  @NonNull
  public final TextViewRegular cbuPrice;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final CardView currencyRates;

  @NonNull
  public final RecyclerView deposits;

  @NonNull
  public final TextViewRegular editOperations;

  @NonNull
  public final AppCompatImageView error;

  /**
   * Not looked up by ID: bind fills it by casting the root view, so it always refers to the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final ViewPager mainVp;

  @NonNull
  public final NestedScrollView pager;

  @NonNull
  public final TextViewRegular purchase;

  @NonNull
  public final RecyclerView quickOperations;

  @NonNull
  public final TextViewRegular rateName;

  @NonNull
  public final RecyclerView ratesRecyclerView;

  @NonNull
  public final RecyclerView savedPayments;

  @NonNull
  public final TextViewRegular sell;

  @NonNull
  public final TextViewMedium serviceNotWorking;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView transfersList;

  @NonNull
  public final TextViewMedium tvUSD;

  @NonNull
  public final TextViewMedium tvUZS;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; the constructor only stores the references.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewRegular allSavedPayments, @NonNull TextViewRegular allTransactions,
      @NonNull AppBarLayout appBar, @NonNull TextViewRegular appName,
      @NonNull ConstraintLayout cardTypes, @NonNull TextViewRegular cbuPrice,
      @NonNull LinearLayoutCompat content, @NonNull CardView currencyRates,
      @NonNull RecyclerView deposits, @NonNull TextViewRegular editOperations,
      @NonNull AppCompatImageView error, @NonNull ConstraintLayout father, @NonNull ViewPager mainVp,
      @NonNull NestedScrollView pager, @NonNull TextViewRegular purchase,
      @NonNull RecyclerView quickOperations, @NonNull TextViewRegular rateName,
      @NonNull RecyclerView ratesRecyclerView, @NonNull RecyclerView savedPayments,
      @NonNull TextViewRegular sell, @NonNull TextViewMedium serviceNotWorking,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull RecyclerView transfersList, @NonNull TextViewMedium tvUSD,
      @NonNull TextViewMedium tvUZS) {
    this.rootView = rootView;
    this.allSavedPayments = allSavedPayments;
    this.allTransactions = allTransactions;
    this.appBar = appBar;
    this.appName = appName;
    this.cardTypes = cardTypes;
    this.cbuPrice = cbuPrice;
    this.content = content;
    this.currencyRates = currencyRates;
    this.deposits = deposits;
    this.editOperations = editOperations;
    this.error = error;
    this.father = father;
    this.mainVp = mainVp;
    this.pager = pager;
    this.purchase = purchase;
    this.quickOperations = quickOperations;
    this.rateName = rateName;
    this.ratesRecyclerView = ratesRecyclerView;
    this.savedPayments = savedPayments;
    this.sell = sell;
    this.serviceNotWorking = serviceNotWorking;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.transfersList = transfersList;
    this.tvUSD = tvUSD;
    this.tvUZS = tvUZS;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the XML root are not applied and the
   * view is left detached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters. Attaching is done separately below
    // because inflate returns the parent, not the layout root, when it attaches, and bind needs
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a failed lookup it still names that view, and the error
    // message below relies on this, so each assignment must come before its lookup.
    int id;
    // Labeled block used as one exit for all missing views: any break skips the constructor call
    // and falls through to the throw at the end.
    missingId: {
      id = R.id.all_saved_payments;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // ID. A view with the ID but of a different type causes a ClassCastException on assignment
      // instead of a null.
      TextViewRegular allSavedPayments = ViewBindings.findChildViewById(rootView, id);
      if (allSavedPayments == null) {
        break missingId;
      }

      id = R.id.all_transactions;
      TextViewRegular allTransactions = ViewBindings.findChildViewById(rootView, id);
      if (allTransactions == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextViewRegular appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.card_types;
      ConstraintLayout cardTypes = ViewBindings.findChildViewById(rootView, id);
      if (cardTypes == null) {
        break missingId;
      }

      id = R.id.cbu_price;
      TextViewRegular cbuPrice = ViewBindings.findChildViewById(rootView, id);
      if (cbuPrice == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.currency_rates;
      CardView currencyRates = ViewBindings.findChildViewById(rootView, id);
      if (currencyRates == null) {
        break missingId;
      }

      id = R.id.deposits;
      RecyclerView deposits = ViewBindings.findChildViewById(rootView, id);
      if (deposits == null) {
        break missingId;
      }

      id = R.id.edit_operations;
      TextViewRegular editOperations = ViewBindings.findChildViewById(rootView, id);
      if (editOperations == null) {
        break missingId;
      }

      id = R.id.error;
      AppCompatImageView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      // The root itself is not among the views searched, so father is taken by casting the root. A
      // root of another type throws ClassCastException here.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.main_vp;
      ViewPager mainVp = ViewBindings.findChildViewById(rootView, id);
      if (mainVp == null) {
        break missingId;
      }

      id = R.id.pager;
      NestedScrollView pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.purchase;
      TextViewRegular purchase = ViewBindings.findChildViewById(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.quick_operations;
      RecyclerView quickOperations = ViewBindings.findChildViewById(rootView, id);
      if (quickOperations == null) {
        break missingId;
      }

      id = R.id.rate_name;
      TextViewRegular rateName = ViewBindings.findChildViewById(rootView, id);
      if (rateName == null) {
        break missingId;
      }

      id = R.id.ratesRecyclerView;
      RecyclerView ratesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ratesRecyclerView == null) {
        break missingId;
      }

      id = R.id.saved_payments;
      RecyclerView savedPayments = ViewBindings.findChildViewById(rootView, id);
      if (savedPayments == null) {
        break missingId;
      }

      id = R.id.sell;
      TextViewRegular sell = ViewBindings.findChildViewById(rootView, id);
      if (sell == null) {
        break missingId;
      }

      id = R.id.service_not_working;
      TextViewMedium serviceNotWorking = ViewBindings.findChildViewById(rootView, id);
      if (serviceNotWorking == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // This ID comes from the R class of the info.androidhive.barcode package rather than the
      // app's R, and the lookup uses whatever value that constant holds.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transfers_list;
      RecyclerView transfersList = ViewBindings.findChildViewById(rootView, id);
      if (transfersList == null) {
        break missingId;
      }

      id = R.id.tv_USD;
      TextViewMedium tvUSD = ViewBindings.findChildViewById(rootView, id);
      if (tvUSD == null) {
        break missingId;
      }

      id = R.id.tv_UZS;
      TextViewMedium tvUZS = ViewBindings.findChildViewById(rootView, id);
      if (tvUZS == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast again for the rootView field, so
      // rootView and father end up as the same object.
      return new FragmentHomeBinding((ConstraintLayout) rootView, allSavedPayments, allTransactions,
          appBar, appName, cardTypes, cbuPrice, content, currencyRates, deposits, editOperations,
          error, father, mainVp, pager, purchase, quickOperations, rateName, ratesRecyclerView,
          savedPayments, sell, serviceNotWorking, swipeRefresh, toolbar, transfersList, tvUSD,
          tvUZS);
    }
    // Example: if the lookup for R.id.sell returns null, id still holds that value, and the
    // message ends with the sell resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
