/*
 * Binds fragment_bank_account_history to typed fields and nests another binding. The view found
 * under appBar is handed to AbcAppbarMainBinding.bind and stored as that binding instead of as a
 * raw view. The other four children are found by id in turn, and the first one absent ends bind
 * with a NullPointerException naming it. inflate expands the layout and, if asked, attaches it to
 * the given parent before binding.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FragmentBankAccountHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view, so callers reach the app bar's inner views through
   * this object's own fields.
   */
  @NonNull
  public final AbcAppbarMainBinding appBar;

  @NonNull
  public final TextViewRegular emptyOperationType;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentBankAccountHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AbcAppbarMainBinding appBar, @NonNull TextViewRegular emptyOperationType,
      @NonNull ConstraintLayout emptyView, @NonNull ImageView icon,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.emptyOperationType = emptyOperationType;
    this.emptyView = emptyView;
    this.icon = icon;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankAccountHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankAccountHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. parent only provides LayoutParams, and attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_bank_account_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankAccountHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      // Looked up as a plain View because only its presence is checked here. The typed inner views
      // are resolved by the nested binding.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Whatever it does with the app bar's
      // contents happens even if a later child of this layout turns out to be missing.
      AbcAppbarMainBinding binding_appBar = AbcAppbarMainBinding.bind(appBar);

      id = R.id.empty_operation_type;
      TextViewRegular emptyOperationType = ViewBindings.findChildViewById(rootView, id);
      if (emptyOperationType == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The nested binding, not the raw appBar view, goes into the constructor. The cast requires
      // a ConstraintLayout root.
      return new FragmentBankAccountHistoryBinding((ConstraintLayout) rootView, binding_appBar,
          emptyOperationType, emptyView, icon, recyclerView);
    }
    // For example, if empty_view is missing, id was last set to that id, so the message names
    // empty_view even when icon and recyclerView are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
