/*
 * Holds typed references to the views of the splash_info_dialog layout, so callers do not repeat
 * id lookups. The inflate overloads build the layout without attaching it, add it to the parent
 * only on request, and pass the root to bind. bind looks up each required child in a fixed order
 * and returns a binding only when all are found; otherwise it throws with the first missing id.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;

public final class SplashInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView gotoMainPage;

  @NonNull
  public final View lines;

  @NonNull
  public final AppCompatTextView text;

  private SplashInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView gotoMainPage, @NonNull View lines,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.gotoMainPage = gotoMainPage;
    this.lines = lines;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done by hand below; with attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.splash_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the missing id, so
    // one error path can report it by name.
    missingId: {
      id = R.id.goto_main_page;
      AppCompatTextView gotoMainPage = ViewBindings.findChildViewById(rootView, id);
      if (gotoMainPage == null) {
        break missingId;
      }

      id = R.id.lines;
      View lines = ViewBindings.findChildViewById(rootView, id);
      if (lines == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new SplashInfoDialogBinding((ConstraintLayout) rootView, gotoMainPage, lines, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
