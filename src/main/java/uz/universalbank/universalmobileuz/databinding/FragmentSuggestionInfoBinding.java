/*
 * Binds the suggestion-info layout to typed references so callers reach each widget without
 * repeated lookups. Both inflate overloads end in bind, and a caller can also pass an already
 * inflated root to bind directly. bind looks up each required child by id in a fixed order. It
 * either builds the immutable holder or throws, naming the first id it could not find. The root
 * must be a ConstraintLayout and is stored twice, as rootView and as father.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FragmentSuggestionInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as father, because bind casts the single root view
   * into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextViewRegular dateTv;

  @NonNull
  public final TextViewRegular email;

  @NonNull
  public final TextViewRegular emailTv;

  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final AppCompatImageView icCalendar;

  @NonNull
  public final LinearLayoutCompat l1;

  @NonNull
  public final LinearLayoutCompat l2;

  @NonNull
  public final TextViewRegular name;

  @NonNull
  public final TextViewRegular nameTv;

  @NonNull
  public final TextViewRegular text;

  @NonNull
  public final TextViewRegular textTv;

  /**
   * Found through the toolbar id constant from the info.androidhive.barcode R class, not this
   * app's R.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private FragmentSuggestionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextViewRegular dateTv, @NonNull TextViewRegular email,
      @NonNull TextViewRegular emailTv, @NonNull ConstraintLayout father,
      @NonNull AppCompatImageView icCalendar, @NonNull LinearLayoutCompat l1,
      @NonNull LinearLayoutCompat l2, @NonNull TextViewRegular name,
      @NonNull TextViewRegular nameTv, @NonNull TextViewRegular text, @NonNull TextViewRegular textTv,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.dateTv = dateTv;
    this.email = email;
    this.emailTv = emailTv;
    this.father = father;
    this.icCalendar = icCalendar;
    this.l1 = l1;
    this.l2 = l2;
    this.name = name;
    this.nameTv = nameTv;
    this.text = text;
    this.textTv = textTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither sized against a container nor
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and that root is what bind needs. Attaching is done by hand afterwards, which means
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_suggestion_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestionInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // The lookups run in this order, so only the first missing view is reported. If both email and
    // text_tv are absent, id still holds R.id.email at the break, and the message names email.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextViewRegular dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.email;
      TextViewRegular email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_tv;
      TextViewRegular emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      // There is no lookup here, so id keeps R.id.email_tv. A root that is not a ConstraintLayout
      // fails at this cast with a ClassCastException, not with the missing-view message.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.ic_calendar;
      AppCompatImageView icCalendar = ViewBindings.findChildViewById(rootView, id);
      if (icCalendar == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayoutCompat l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayoutCompat l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewRegular name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextViewRegular nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.text;
      TextViewRegular text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_tv;
      TextViewRegular textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; this cast repeats the one already made for
      // father.
      return new FragmentSuggestionInfoBinding((ConstraintLayout) rootView, appBar, dateTv, email,
          emailTv, father, icCalendar, l1, l2, name, nameTv, text, textTv, toolbar);
    }
    // Reached only through a break, when id is the resource id whose lookup returned null; it is
    // turned into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
