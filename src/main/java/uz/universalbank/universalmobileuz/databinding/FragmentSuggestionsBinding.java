/*
 * Binds the suggestions layout to typed references: an app bar, a toolbar, a FloatingActionButton,
 * a RecyclerView and the LinearLayoutCompat noSugg. The inflate overloads load
 * fragment_suggestions and pass its root to bind. bind resolves each child by id and throws on the
 * first one that is absent. The root doubles as father and must be a ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import uz.universalbank.universalmobileuz.R;

public final class FragmentSuggestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton btnWriteSuggestion;

  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayoutCompat noSugg;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSuggestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FloatingActionButton btnWriteSuggestion,
      @NonNull ConstraintLayout father, @NonNull RecyclerView list,
      @NonNull LinearLayoutCompat noSugg, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnWriteSuggestion = btnWriteSuggestion;
    this.father = father;
    this.list = list;
    this.noSugg = noSugg;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflating with false, so bind always gets the layout root.
    // A true attachToParent therefore requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookup order decides which id is reported. For example, a layout lacking both list and the
    // toolbar fails on list, since that break happens first.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_write_suggestion;
      FloatingActionButton btnWriteSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteSuggestion == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so this step cannot break out. A
      // non-ConstraintLayout root throws ClassCastException here instead.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.no_sugg;
      LinearLayoutCompat noSugg = ViewBindings.findChildViewById(rootView, id);
      if (noSugg == null) {
        break missingId;
      }

      // The toolbar id comes from the info.androidhive.barcode R class, not from this app's R.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentSuggestionsBinding((ConstraintLayout) rootView, appBar, btnWriteSuggestion,
          father, list, noSugg, toolbar);
    }
    // id holds the last id tried, which is the one that came back null, and the resource name is
    // built from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
