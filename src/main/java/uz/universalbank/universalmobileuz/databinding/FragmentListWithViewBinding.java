/*
 * Binds a layout that holds a RecyclerView beside an empty-state ConstraintLayout with an image
 * and a text view, plus a Space named helper. Instances come from inflate, which inflates
 * fragment_list_with_view and calls bind, or from bind on an existing tree. bind checks each
 * required child in a fixed order and throws naming the first absent id. The root doubles as the
 * father field.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FragmentListWithViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyView;

  /**
   * Same object as rootView: bind fills it by casting the root instead of looking up an id.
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
  public final TextViewRegular tvNoNews;

  /**
   * Stores references without checks, so it is private and reached only after bind finds all five
   * children.
   */
  private FragmentListWithViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyView, @NonNull ConstraintLayout father, @NonNull Space helper,
      @NonNull AppCompatImageView img, @NonNull RecyclerView list,
      @NonNull TextViewRegular tvNoNews) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.father = father;
    this.helper = helper;
    this.img = img;
    this.list = list;
    this.tvNoNews = tvNoNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListWithViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and then added by hand, so bind always gets the layout root.
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentListWithViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_with_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is empty_view, the root cast, then helper, img, list and tv_no_news. If empty_view
   * is missing, the NullPointerException comes first; if the root is not a ConstraintLayout, the
   * cast right after it throws ClassCastException before helper is searched.
   */
  @NonNull
  public static FragmentListWithViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only below the root, so the root's own id
      // would not match there.
      ConstraintLayout father2 = (ConstraintLayout) rootView;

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

      id = R.id.tv_no_news;
      TextViewRegular tvNoNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNews == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView and father2 are the same object.
      return new FragmentListWithViewBinding((ConstraintLayout) rootView, emptyView, father2,
          helper, img, list, tvNoNews);
    }
    // The numeric id is turned into its resource name for the message; an id with no name makes
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
