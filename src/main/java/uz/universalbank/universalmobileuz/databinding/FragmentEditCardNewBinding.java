/*
 * Binds the edit-card layout's views: the card-name input and its wrapper, the change-background
 * and rename controls, a ViewPager with its CirclePageIndicator, and the toolbar and app bar.
 * Callers inflate through either inflate overload or pass an existing root to bind. bind looks up
 * eight children by ID in a fixed order and stops at the first one that is absent, throwing with
 * that view's resource name. The root is also stored as father.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.viewpagerindicator.CirclePageIndicator;

import uz.universalbank.universalmobileuz.R;

public final class FragmentEditCardNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayoutCompat btnChangeBg;

  @NonNull
  public final TextInputEditText cardName;

  @NonNull
  public final TextInputLayout cardNameLayout;

  /**
   * Holds the root view itself rather than a looked-up child, so father and getRoot() are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ViewPager mainVp;

  @NonNull
  public final CardView rename;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: only bind constructs the holder, once every argument is known to be non-null.
   */
  private FragmentEditCardNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayoutCompat btnChangeBg,
      @NonNull TextInputEditText cardName, @NonNull TextInputLayout cardNameLayout,
      @NonNull ConstraintLayout father, @NonNull CirclePageIndicator indicator,
      @NonNull ViewPager mainVp, @NonNull CardView rename, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnChangeBg = btnChangeBg;
    this.cardName = cardName;
    this.cardNameLayout = cardNameLayout;
    this.father = father;
    this.indicator = indicator;
    this.mainVp = mainVp;
    this.rename = rename;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attachToRoot makes inflate return the layout's own root. Attaching to parent is a
    // separate step, and a null parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.fragment_edit_card_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditCardNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump to the shared error code with id still set;
    // for example, a layout that lacks main_vp leaves id at R.id.main_vp after indicator was
    // found.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_change_bg;
      LinearLayoutCompat btnChangeBg = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeBg == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextInputEditText cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_name_layout;
      TextInputLayout cardNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNameLayout == null) {
        break missingId;
      }

      // father needs no lookup; the unchecked cast throws ClassCastException if the root is some
      // other view type.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.main_vp;
      ViewPager mainVp = ViewBindings.findChildViewById(rootView, id);
      if (mainVp == null) {
        break missingId;
      }

      id = R.id.rename;
      CardView rename = ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      // This ID is taken from the info.androidhive.barcode R class, unlike the other IDs here.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentEditCardNewBinding((ConstraintLayout) rootView, appBar, btnChangeBg,
          cardName, cardNameLayout, father, indicator, mainVp, rename, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
