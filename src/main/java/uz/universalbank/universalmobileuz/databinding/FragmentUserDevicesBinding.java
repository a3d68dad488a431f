/*
 * Holds typed references to the views of the fragment_user_devices layout. Either inflate overload
 * creates the view tree and hands it to bind, which can also be used directly on an existing tree.
 * Bind looks up nine required child views in a fixed order and passes them to the private
 * constructor. Unlike the currency bindings here, the root is cast only when the binding is built.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;

public final class FragmentUserDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat allView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextViewMedium deviceType;

  @NonNull
  public final TextViewMedium otherDevices;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextViewMedium textDate;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final TextViewMedium thisDevice;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup succeeded, so all stored references are non-null.
   */
  private FragmentUserDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat allView, @NonNull AppBarLayout appBar,
      @NonNull TextViewMedium deviceType, @NonNull TextViewMedium otherDevices,
      @NonNull RecyclerView recyclerView, @NonNull TextViewMedium textDate,
      @NonNull AppCompatTextView textName, @NonNull TextViewMedium thisDevice,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.allView = allView;
    this.appBar = appBar;
    this.deviceType = deviceType;
    this.otherDevices = otherDevices;
    this.recyclerView = recyclerView;
    this.textDate = textDate;
    this.textName = textName;
    this.thisDevice = thisDevice;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added by addView
    // instead, after inflation.
    View root = inflater.inflate(R.layout.fragment_user_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDevicesBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so the throw below can name the one that failed.
    int id;
    // A break from any step skips the return and falls through to the throw; only the first
    // missing id in this order is reported.
    missingId: {
      id = R.id.all_view;
      // The generic result is cast to LinearLayoutCompat on assignment, so a view of another class
      // under this id throws ClassCastException rather than breaking out.
      LinearLayoutCompat allView = ViewBindings.findChildViewById(rootView, id);
      if (allView == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.device_type;
      TextViewMedium deviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.other_devices;
      TextViewMedium otherDevices = ViewBindings.findChildViewById(rootView, id);
      if (otherDevices == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextViewMedium textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_name;
      AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.this_device;
      TextViewMedium thisDevice = ViewBindings.findChildViewById(rootView, id);
      if (thisDevice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups pass; a non-ConstraintLayout root
      // therefore reports a missing id first if one exists, and otherwise a ClassCastException.
      return new FragmentUserDevicesBinding((ConstraintLayout) rootView, allView, appBar, deviceType,
          otherDevices, recyclerView, textDate, textName, thisDevice, toolbar);
    }
    // Turns the int id into its package:id/entry name, for example a missing toolbar gives
    // "Missing required view with ID: <package>:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
