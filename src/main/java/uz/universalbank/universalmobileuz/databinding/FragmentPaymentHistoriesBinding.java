/*
 * Binds the payment history layout: an app bar, an empty-state container with an image and a text
 * label, a RecyclerView, a progress indicator and its container, a Space and a toolbar, each
 * exposed as a public final field. inflate feeds the inflated root into bind. bind looks up every
 * child by id in a fixed order and constructs the object only when all are found. Otherwise it
 * throws NullPointerException naming the first missing id, so callers never receive a binding with
 * null fields.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FragmentPaymentHistoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout emptyView;

  /**
   * Filled by casting the root view, not by an id lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final Space helper;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewRegular tvNoNews;

  /**
   * Reached only from bind once all nine lookups succeeded, so each final field holds a non-null
   * view.
   */
  private FragmentPaymentHistoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout emptyView,
      @NonNull ConstraintLayout father, @NonNull Space helper, @NonNull AppCompatImageView img,
      @NonNull RecyclerView list, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout progressLayout, @NonNull Toolbar toolbar,
      @NonNull TextViewRegular tvNoNews) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.emptyView = emptyView;
    this.father = father;
    this.helper = helper;
    this.img = img;
    this.list = list;
    this.progress = progress;
    this.progressLayout = progressLayout;
    this.toolbar = toolbar;
    this.tvNoNews = tvNoNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentHistoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentHistoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root itself. Attaching is done
    // separately below, which needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_histories, parent, false);
    if (attachToParent) {
      // The view joins the parent before bind runs, so if bind then throws, it stays attached
      // without a binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentHistoriesBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Cast after only two lookups, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before helper or any later view is searched.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.helper;
      Space helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // This id is read from the info.androidhive.barcode package's constants and matched against
      // the inflated tree like the rest.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_news;
      TextViewRegular tvNoNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNews == null) {
        break missingId;
      }

      // rootView is cast again for the private root; it and father are the same object.
      return new FragmentPaymentHistoriesBinding((ConstraintLayout) rootView, appBar, emptyView,
          father, helper, img, list, progress, progressLayout, toolbar, tvNoNews);
    }
    // If progress and tv_no_news are both absent, the chain breaks at progress first, so only
    // progress's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
