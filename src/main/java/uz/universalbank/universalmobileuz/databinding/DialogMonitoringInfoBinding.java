/*
 * Binds the dialog_monitoring_info layout, holding sixteen child references beside the
 * LinearLayoutCompat root: seven text views, six LinearLayoutCompat containers, two
 * MaterialButtons and a RecyclerView. Callers use inflate to build a new tree or bind for a tree
 * they already have, and both paths end in bind. bind resolves the children by id one at a time
 * and constructs the holder only once all sixteen are present. A missing view stops binding with a
 * NullPointerException naming its id, so no partial holder is ever returned.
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

import com.google.android.material.button.MaterialButton;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class DialogMonitoringInfoBinding implements ViewBinding {
  /**
   * Layout root. bind casts the given view to LinearLayoutCompat, so a root of another type ends
   * in ClassCastException rather than the missing-id exception.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextViewRegular amount;

  @NonNull
  public final LinearLayoutCompat amountLayout;

  @NonNull
  public final MaterialButton btncheck;

  @NonNull
  public final TextViewRegular cardNumber;

  @NonNull
  public final LinearLayoutCompat cardNumberLayout;

  /**
   * Bound like any other child; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView content;

  @NonNull
  public final TextViewRegular date;

  @NonNull
  public final LinearLayoutCompat l1;

  @NonNull
  public final LinearLayoutCompat l3;

  @NonNull
  public final TextViewRegular location;

  @NonNull
  public final LinearLayoutCompat locationText;

  @NonNull
  public final TextViewRegular name;

  @NonNull
  public final MaterialButton saveCheck;

  @NonNull
  public final TextViewRegular terminal;

  @NonNull
  public final LinearLayoutCompat terminalText;

  @NonNull
  public final TextViewRegular transactionId;

  /**
   * Private so that instances come only from bind, which checks that all sixteen arguments are
   * non-null before calling it.
   */
  private DialogMonitoringInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextViewRegular amount, @NonNull LinearLayoutCompat amountLayout,
      @NonNull MaterialButton btncheck, @NonNull TextViewRegular cardNumber,
      @NonNull LinearLayoutCompat cardNumberLayout, @NonNull RecyclerView content,
      @NonNull TextViewRegular date, @NonNull LinearLayoutCompat l1,
      @NonNull LinearLayoutCompat l3, @NonNull TextViewRegular location,
      @NonNull LinearLayoutCompat locationText, @NonNull TextViewRegular name,
      @NonNull MaterialButton saveCheck, @NonNull TextViewRegular terminal,
      @NonNull LinearLayoutCompat terminalText, @NonNull TextViewRegular transactionId) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountLayout = amountLayout;
    this.btncheck = btncheck;
    this.cardNumber = cardNumber;
    this.cardNumberLayout = cardNumberLayout;
    this.content = content;
    this.date = date;
    this.l1 = l1;
    this.l3 = l3;
    this.location = location;
    this.locationText = locationText;
    this.name = name;
    this.saveCheck = saveCheck;
    this.terminal = terminal;
    this.terminalText = terminalText;
    this.transactionId = transactionId;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonitoringInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonitoringInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout root, which bind requires. The manual
    // addView that follows needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_monitoring_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonitoringInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The sixteen lookups run in field order, and each writes id first, so a break leaves id on
    // the failing view. For example, if every child is present except save_check, the first twelve
    // lookups succeed and the thirteenth returns null. The message then names save_check, and
    // terminal, terminal_text and transaction_id are never searched.
    missingId: {
      id = R.id.amount;
      TextViewRegular amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      LinearLayoutCompat amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.btncheck;
      MaterialButton btncheck = ViewBindings.findChildViewById(rootView, id);
      if (btncheck == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextViewRegular cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_number_layout;
      LinearLayoutCompat cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextViewRegular date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayoutCompat l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l3;
      LinearLayoutCompat l3 = ViewBindings.findChildViewById(rootView, id);
      if (l3 == null) {
        break missingId;
      }

      id = R.id.location;
      TextViewRegular location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_text;
      LinearLayoutCompat locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewRegular name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.save_check;
      MaterialButton saveCheck = ViewBindings.findChildViewById(rootView, id);
      if (saveCheck == null) {
        break missingId;
      }

      id = R.id.terminal;
      TextViewRegular terminal = ViewBindings.findChildViewById(rootView, id);
      if (terminal == null) {
        break missingId;
      }

      id = R.id.terminal_text;
      LinearLayoutCompat terminalText = ViewBindings.findChildViewById(rootView, id);
      if (terminalText == null) {
        break missingId;
      }

      id = R.id.transaction_id;
      TextViewRegular transactionId = ViewBindings.findChildViewById(rootView, id);
      if (transactionId == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order.
      // Swapping two arguments of the same type, such as amount and cardNumber, would still
      // compile but would bind the wrong views.
      return new DialogMonitoringInfoBinding((LinearLayoutCompat) rootView, amount, amountLayout,
          btncheck, cardNumber, cardNumberLayout, content, date, l1, l3, location, locationText,
          name, saveCheck, terminal, terminalText, transactionId);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
