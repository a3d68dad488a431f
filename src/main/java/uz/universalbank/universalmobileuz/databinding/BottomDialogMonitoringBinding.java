/*
 * Binds the bottom_dialog_monitoring layout: a LinearLayoutCompat root with a second
 * LinearLayoutCompat, a header text view and a RecyclerView. inflate inflates without attaching,
 * optionally attaches, then bind looks up three child ids. It either returns the binding or throws
 * a NullPointerException naming the first missing id. The father field is the root itself.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;

public final class BottomDialogMonitoringBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat btnDialogDone;

  @NonNull
  public final LinearLayoutCompat father;

  @NonNull
  public final TextViewMedium header;

  @NonNull
  public final RecyclerView transfersList;

  /**
   * btnDialogDone is a child found by id, while father is always the same object as rootView, so
   * two of these parameters refer to one view.
   */
  private BottomDialogMonitoringBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat btnDialogDone, @NonNull LinearLayoutCompat father,
      @NonNull TextViewMedium header, @NonNull RecyclerView transfersList) {
    this.rootView = rootView;
    this.btnDialogDone = btnDialogDone;
    this.father = father;
    this.header = header;
    this.transfersList = transfersList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_dialog_monitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogMonitoringBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.btn_dialog_done;
      LinearLayoutCompat btnDialogDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogDone == null) {
        break missingId;
      }

      // Unlike the lookups around it, father comes from casting the root, so its place between
      // btn_dialog_done and header has no effect on which id is reported missing.
      LinearLayoutCompat father = (LinearLayoutCompat) rootView;

      id = R.id.header;
      TextViewMedium header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // With btn_dialog_done and header found but transfers_list absent, id is R.id.transfers_list
      // when the block breaks, and the message names that entry.
      id = R.id.transfers_list;
      RecyclerView transfersList = ViewBindings.findChildViewById(rootView, id);
      if (transfersList == null) {
        break missingId;
      }

      return new BottomDialogMonitoringBinding((LinearLayoutCompat) rootView, btnDialogDone, father,
          header, transfersList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
