/*
 * Holds typed references to the ten child views of a money-transfer list row whose root is a
 * LinearLayoutCompat. Either inflate overload inflates the layout without attaching, adds it to
 * the parent if asked, and passes the root to bind. bind looks up every child by id in field order
 * and stops at the first absent one, throwing an exception that names that id. An instance
 * therefore exists only when all ten views are present. No field other than the private root
 * refers to the root, so only getRoot exposes it.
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
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;

public final class RecyclerMoneyTransferListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextViewMedium endDate;

  @NonNull
  public final LinearLayoutCompat linearAmount;

  @NonNull
  public final LinearLayoutCompat linearReason;

  @NonNull
  public final TextViewMedium textAmount;

  @NonNull
  public final TextViewMedium textCardNumber;

  @NonNull
  public final TextViewMedium textCountry;

  @NonNull
  public final TextViewMedium textFio;

  @NonNull
  public final TextViewMedium textReason;

  @NonNull
  public final TextViewMedium textStatus;

  @NonNull
  public final TextViewMedium textType;

  private RecyclerMoneyTransferListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextViewMedium endDate, @NonNull LinearLayoutCompat linearAmount,
      @NonNull LinearLayoutCompat linearReason, @NonNull TextViewMedium textAmount,
      @NonNull TextViewMedium textCardNumber, @NonNull TextViewMedium textCountry,
      @NonNull TextViewMedium textFio, @NonNull TextViewMedium textReason,
      @NonNull TextViewMedium textStatus, @NonNull TextViewMedium textType) {
    this.rootView = rootView;
    this.endDate = endDate;
    this.linearAmount = linearAmount;
    this.linearReason = linearReason;
    this.textAmount = textAmount;
    this.textCardNumber = textCardNumber;
    this.textCountry = textCountry;
    this.textFio = textFio;
    this.textReason = textReason;
    this.textStatus = textStatus;
    this.textType = textType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerMoneyTransferListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller places getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerMoneyTransferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the explicit addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_money_transfer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerMoneyTransferListBinding bind(@NonNull View rootView) {
    // Shared by every lookup so the failure path after the block can report which id was missing.
    int id;
    // Labelled block: any break skips the constructor call and falls through to the single
    // exception below, instead of ten separate throw statements.
    missingId: {
      // Lookups run in the same order as the fields. If, say, end_date and linearAmount are found
      // but linearReason is not, id stays R.id.linearReason and the remaining seven views are
      // never searched.
      id = R.id.end_date;
      TextViewMedium endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.linearAmount;
      LinearLayoutCompat linearAmount = ViewBindings.findChildViewById(rootView, id);
      if (linearAmount == null) {
        break missingId;
      }

      id = R.id.linearReason;
      LinearLayoutCompat linearReason = ViewBindings.findChildViewById(rootView, id);
      if (linearReason == null) {
        break missingId;
      }

      id = R.id.textAmount;
      TextViewMedium textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.textCardNumber;
      TextViewMedium textCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textCardNumber == null) {
        break missingId;
      }

      id = R.id.textCountry;
      TextViewMedium textCountry = ViewBindings.findChildViewById(rootView, id);
      if (textCountry == null) {
        break missingId;
      }

      id = R.id.textFio;
      TextViewMedium textFio = ViewBindings.findChildViewById(rootView, id);
      if (textFio == null) {
        break missingId;
      }

      id = R.id.textReason;
      TextViewMedium textReason = ViewBindings.findChildViewById(rootView, id);
      if (textReason == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextViewMedium textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textType;
      TextViewMedium textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a
      // LinearLayoutCompat throws ClassCastException here rather than earlier.
      return new RecyclerMoneyTransferListBinding((LinearLayoutCompat) rootView, endDate,
          linearAmount, linearReason, textAmount, textCardNumber, textCountry, textFio, textReason,
          textStatus, textType);
    }
    // getResourceName yields the full package:type/entry name of the missing id, and that name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
