/*
 * Gives typed access to a monitoring list item: a CardView root, also held as father, containing a
 * service icon and four text views for amount, currency, a time value and a name. Either inflate
 * overload leads to bind, which requires all five children. The first child not found ends the
 * search and triggers an exception that names its id. getRoot and father return the same CardView.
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
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class RecyclerMonitoringItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView father;

  @NonNull
  public final AppCompatImageView icService;

  @NonNull
  public final TextViewRegular textAmount;

  @NonNull
  public final TextViewRegular textCurrency;

  @NonNull
  public final TextViewRegular textDateInMinutes;

  @NonNull
  public final TextViewRegular textName;

  private RecyclerMonitoringItemBinding(@NonNull CardView rootView, @NonNull CardView father,
      @NonNull AppCompatImageView icService, @NonNull TextViewRegular textAmount,
      @NonNull TextViewRegular textCurrency, @NonNull TextViewRegular textDateInMinutes,
      @NonNull TextViewRegular textName) {
    this.rootView = rootView;
    this.father = father;
    this.icService = icService;
    this.textAmount = textAmount;
    this.textCurrency = textCurrency;
    this.textDateInMinutes = textDateInMinutes;
    this.textName = textName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerMonitoringItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the view unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerMonitoringItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it instead, so attachToParent true with a null
    // parent cannot succeed.
    View root = inflater.inflate(R.layout.recycler_monitoring_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerMonitoringItemBinding bind(@NonNull View rootView) {
    // The root is cast to CardView up front, so any other root type throws ClassCastException
    // before the child lookups run.
    CardView father = (CardView) rootView;

    int id;
    // Breaking out of this block jumps straight to the throw below; only the return inside it
    // produces a binding.
    missingId: {
      // Lookups go ic_service, textAmount, textCurrency, textDateInMinutes, then textName. For
      // example, with textCurrency absent, id ends as R.id.textCurrency and the last two lookups
      // are skipped.
      id = R.id.ic_service;
      AppCompatImageView icService = ViewBindings.findChildViewById(rootView, id);
      if (icService == null) {
        break missingId;
      }

      id = R.id.textAmount;
      TextViewRegular textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.textCurrency;
      TextViewRegular textCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textCurrency == null) {
        break missingId;
      }

      id = R.id.textDateInMinutes;
      TextViewRegular textDateInMinutes = ViewBindings.findChildViewById(rootView, id);
      if (textDateInMinutes == null) {
        break missingId;
      }

      id = R.id.textName;
      TextViewRegular textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new RecyclerMonitoringItemBinding((CardView) rootView, father, icService, textAmount,
          textCurrency, textDateInMinutes, textName);
    }
    // The reported name is that of the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
