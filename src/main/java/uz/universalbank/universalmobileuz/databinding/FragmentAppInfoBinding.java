/*
 * Binds fragment_app_info to typed fields. bind looks up nine children by id, takes father
 * directly from the root, and returns a binding only when all of them exist. inflate expands the
 * layout, optionally attaches it to a parent, and then defers to bind. A missing id surfaces as a
 * NullPointerException carrying the resource name of the first view not found.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uz.universalbank.universalmobileuz.R;

public final class FragmentAppInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * appName and appVersion share a type, so only the argument order in bind and the constructor
   * decides which TextView lands in which field.
   */
  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final AppCompatTextView appVersion;

  @NonNull
  public final CardView bankInfo;

  /**
   * Same object as rootView, since bind sets it by casting the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CardView publicOffer;

  @NonNull
  public final CardView rateUs;

  @NonNull
  public final CardView share;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAppInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatTextView appName, @NonNull AppCompatTextView appVersion,
      @NonNull CardView bankInfo, @NonNull ConstraintLayout father, @NonNull AppCompatImageView image,
      @NonNull CardView publicOffer, @NonNull CardView rateUs, @NonNull CardView share,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appName = appName;
    this.appVersion = appVersion;
    this.bankInfo = bankInfo;
    this.father = father;
    this.image = image;
    this.publicOffer = publicOffer;
    this.rateUs = rateUs;
    this.share = share;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. parent only supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_app_info, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this block. Only a full pass reaches the
    // return.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_name;
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_version;
      AppCompatTextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.bank_info;
      CardView bankInfo = ViewBindings.findChildViewById(rootView, id);
      if (bankInfo == null) {
        break missingId;
      }

      // The root is not searched by findChildViewById, so father comes from the cast. id is left
      // unchanged, so a later failure still reports its own id.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.public_offer;
      CardView publicOffer = ViewBindings.findChildViewById(rootView, id);
      if (publicOffer == null) {
        break missingId;
      }

      id = R.id.rate_us;
      CardView rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.share;
      CardView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAppInfoBinding((ConstraintLayout) rootView, appBar, appName, appVersion,
          bankInfo, father, image, publicOffer, rateUs, share, toolbar);
    }
    // For example, if rate_us and share were both absent, rate_us is looked up first, so the
    // message names rate_us.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
