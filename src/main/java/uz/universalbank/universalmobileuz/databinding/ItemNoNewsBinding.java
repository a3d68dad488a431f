/*
 * Binds the item_no_news layout: a ConstraintLayout root plus an app bar, an image, an appcompat
 * Toolbar and one text view. Either inflate overload builds the tree and hands it to bind. bind
 * finds four children by id and constructs the immutable binding only when all are present.
 * rootView and father point at the same layout.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class ItemNoNewsBinding implements ViewBinding {
  /**
   * Returned by getRoot; father holds the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewRegular tvNoNews;

  private ItemNoNewsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout father, @NonNull AppCompatImageView img, @NonNull Toolbar toolbar,
      @NonNull TextViewRegular tvNoNews) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.father = father;
    this.img = img;
    this.toolbar = toolbar;
    this.tvNoNews = tvNoNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it without a
    // check.
    View root = inflater.inflate(R.layout.item_no_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search, so a break leaves it naming the missing view. If toolbar
    // is absent, the message names toolbar and tv_no_news is not searched.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Cast from the root instead of searched, because the lookup skips the root view itself.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The lookup searches each child's subtree, so the toolbar is found wherever it sits below
      // the root. It must be an androidx.appcompat Toolbar or the assignment throws
      // ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_news;
      TextViewRegular tvNoNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNews == null) {
        break missingId;
      }

      return new ItemNoNewsBinding((ConstraintLayout) rootView, appBar, father, img, toolbar,
          tvNoNews);
    }
    // Only a missing child leads here; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
