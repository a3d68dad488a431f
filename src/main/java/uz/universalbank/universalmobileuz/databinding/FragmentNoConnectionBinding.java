/*
 * Inflates the offline screen layout and keeps typed references to its refresh row, icon and
 * message text. The three-argument inflate inflates the layout detached, attaches it to the parent
 * only on request, then hands it to bind. bind checks three ids in a fixed order, reuses the root
 * as father, and throws with the name of the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FragmentNoConnectionBinding implements ViewBinding {
  /**
   * Returned by getRoot; father holds the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnRefresh;

  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final AppCompatImageView icNoConnection;

  @NonNull
  public final TextViewRegular tvNoInternet;

  private FragmentNoConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnRefresh, @NonNull ConstraintLayout father,
      @NonNull AppCompatImageView icNoConnection, @NonNull TextViewRegular tvNoInternet) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.father = father;
    this.icNoConnection = icNoConnection;
    this.tvNoInternet = tvNoInternet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_no_connection, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoConnectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_refresh;
      // Checked first, so if this and the message text are both missing, the error names
      // btn_refresh.
      LinearLayoutCompat btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, and does so before the
      // icon and text lookups run.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.ic_no_connection;
      AppCompatImageView icNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (icNoConnection == null) {
        break missingId;
      }

      id = R.id.tv_no_internet;
      TextViewRegular tvNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the root passed both as rootView
      // and as father.
      return new FragmentNoConnectionBinding((ConstraintLayout) rootView, btnRefresh, father,
          icNoConnection, tvNoInternet);
    }
    // id holds the value set before the failed lookup, e.g. R.id.tv_no_internet when only the text
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
