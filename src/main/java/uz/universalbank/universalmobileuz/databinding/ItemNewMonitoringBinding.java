/*
 * Binds the item_new_monitoring layout, a CardView root with one image view and three text views,
 * to final typed fields. inflate builds the view tree and hands it to bind, which checks
 * ic_service, name, tv_amount and tv_date in that order before constructing. It uses the same four
 * ids as ItemMonitoringBinding but declares name as TextViewRegular and tvAmount as
 * TextViewMedium, so each binding expects its own view types. rootView and father hold the same
 * CardView.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class ItemNewMonitoringBinding implements ViewBinding {
  /**
   * Returned by getRoot; father exposes the same card publicly.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView father;

  @NonNull
  public final AppCompatImageView icService;

  @NonNull
  public final TextViewRegular name;

  @NonNull
  public final TextViewMedium tvAmount;

  @NonNull
  public final TextViewRegular tvDate;

  /**
   * Private, so a binding exists only after bind has found every child.
   */
  private ItemNewMonitoringBinding(@NonNull CardView rootView, @NonNull CardView father,
      @NonNull AppCompatImageView icService, @NonNull TextViewRegular name,
      @NonNull TextViewMedium tvAmount, @NonNull TextViewRegular tvDate) {
    this.rootView = rootView;
    this.father = father;
    this.icService = icService;
    this.name = name;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params for that parent. The
    // add then happens only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_monitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMonitoringBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // father is the root cast to CardView; the cast runs before any child lookup, so a wrong
      // root type fails first.
      CardView father = (CardView) rootView;

      id = R.id.ic_service;
      AppCompatImageView icService = ViewBindings.findChildViewById(rootView, id);
      if (icService == null) {
        break missingId;
      }

      id = R.id.name;
      // The found view is cast to TextViewRegular on assignment, so a name view of another class
      // throws ClassCastException instead of reaching the missing-id path.
      TextViewRegular name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextViewMedium tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewRegular tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemNewMonitoringBinding((CardView) rootView, father, icService, name, tvAmount,
          tvDate);
    }
    // Only reached by a break, with id set to the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
