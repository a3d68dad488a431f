/*
 * Binds the history layout's views to typed fields: a LinearLayoutCompat used as appBar, a back
 * icon, and two RecyclerViews named list and myCardsList, with the root also exposed as father.
 * Both inflate overloads end in bind. bind finds the four children by ID in order and throws,
 * naming the first one it cannot find.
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

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayoutCompat here, so AppBarLayout methods are not available on it.
   */
  @NonNull
  public final LinearLayoutCompat appBar;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView myCardsList;

  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat appBar, @NonNull ConstraintLayout father,
      @NonNull AppCompatImageView icBack, @NonNull RecyclerView list,
      @NonNull RecyclerView myCardsList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.father = father;
    this.icBack = icBack;
    this.list = list;
    this.myCardsList = myCardsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself; parent is dereferenced only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // id always holds the ID of the lookup in progress; if my_cards_list is absent after list is
    // found, the message carries the resource name of R.id.my_cards_list.
    missingId: {
      id = R.id.appBar;
      LinearLayoutCompat appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root, cast without a check; a root of another type throws ClassCastException here.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.ic_back;
      AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.my_cards_list;
      RecyclerView myCardsList = ViewBindings.findChildViewById(rootView, id);
      if (myCardsList == null) {
        break missingId;
      }

      return new FragmentHistoryBinding((ConstraintLayout) rootView, appBar, father, icBack, list,
          myCardsList);
    }
    // getResourceName converts the int ID into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
