/*
 * Binds the item_no_suggestions layout: a ConstraintLayout root, one image view and one text view,
 * each held in a final field. inflate builds the tree and calls bind. bind casts the root, checks
 * both children in order and then constructs the binding. rootView and father refer to the same
 * object.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class ItemNoSuggestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final TextViewRegular tvNoNews;

  /**
   * Private, so every instance comes from bind after both children have been found.
   */
  private ItemNoSuggestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout father, @NonNull AppCompatImageView img,
      @NonNull TextViewRegular tvNoNews) {
    this.rootView = rootView;
    this.father = father;
    this.img = img;
    this.tvNoNews = tvNoNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching requires a non-null parent; without attaching, the parent only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.item_no_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoSuggestionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken by a cast because the child lookup never returns the root itself; a root of another
      // type throws ClassCastException.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // This uses the same tv_no_news id as ItemNoNewsBinding, but the search is limited to this
      // root, so the two layouts do not interfere.
      id = R.id.tv_no_news;
      TextViewRegular tvNoNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNews == null) {
        break missingId;
      }

      return new ItemNoSuggestionsBinding((ConstraintLayout) rootView, father, img, tvNoNews);
    }
    // Names the first missing child, img or tv_no_news, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
