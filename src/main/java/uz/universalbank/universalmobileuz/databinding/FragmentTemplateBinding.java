/*
 * Binds the template screen layout to typed references, including a RecyclerView templatesList, a
 * FloatingActionButton request, an image and the LinearLayoutCompat noTemp. Calls flow from either
 * inflate overload into bind, or straight into bind for an already inflated view. bind checks six
 * children by id in a fixed order; the root is the seventh reference. It succeeds only when all
 * six are found. It otherwise throws a NullPointerException naming the first absent id.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import uz.universalbank.universalmobileuz.R;

public final class FragmentTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final LinearLayoutCompat noTemp;

  @NonNull
  public final FloatingActionButton request;

  @NonNull
  public final RecyclerView templatesList;

  @NonNull
  public final Toolbar toolbar;

  private FragmentTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout father, @NonNull AppCompatImageView img,
      @NonNull LinearLayoutCompat noTemp, @NonNull FloatingActionButton request,
      @NonNull RecyclerView templatesList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.father = father;
    this.img = img;
    this.noTemp = noTemp;
    this.request = request;
    this.templatesList = templatesList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind expects. With
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the view that was
    // missing. Checks stop at the first failure: if img and request are both missing, only img is
    // reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // father is the root itself, cast without a lookup, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.no_temp;
      LinearLayoutCompat noTemp = ViewBindings.findChildViewById(rootView, id);
      if (noTemp == null) {
        break missingId;
      }

      id = R.id.request;
      FloatingActionButton request = ViewBindings.findChildViewById(rootView, id);
      if (request == null) {
        break missingId;
      }

      id = R.id.templates_list;
      RecyclerView templatesList = ViewBindings.findChildViewById(rootView, id);
      if (templatesList == null) {
        break missingId;
      }

      // This id is taken from the info.androidhive.barcode R class, not this app's R.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Built only after all six lookups succeed, so every field of the result is non-null.
      return new FragmentTemplateBinding((ConstraintLayout) rootView, appBar, father, img, noTemp,
          request, templatesList, toolbar);
    }
    // Converts the failing numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
