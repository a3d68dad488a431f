/*
 * Holds typed references to the two text views of the tab_monitoring layout. The inflate overloads
 * build the layout detached, attach it only when asked, and then call bind. bind finds title and
 * then total by id, and throws naming the first one it cannot find.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class TabMonitoringBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextViewRegular title;

  @NonNull
  public final TextViewRegular total;

  private TabMonitoringBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextViewRegular title,
      @NonNull TextViewRegular total) {
    this.rootView = rootView;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the view the parent's layout params without attaching it; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tab_monitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMonitoringBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.title;
      TextViewRegular title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextViewRegular total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws.
      return new TabMonitoringBinding((LinearLayoutCompat) rootView, title, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
