/*
 * Binds the policy_web_view layout, whose root is a NestedScrollView holding an app bar, a
 * toolbar, a WebView, a progress bar and a LinearLayout bound as btnContinue. Both inflate
 * overloads feed into bind. bind looks up the five children by ID in order and throws, naming the
 * first that is absent.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uz.universalbank.universalmobileuz.R;

/**
 * The constructor is private; bind is the only caller, so each public field is non-null on any
 * instance.
 */
public final class PolicyWebViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * btnContinue is bound as a LinearLayout, not a button, so click handling goes on this layout; a
   * view of an unrelated type under this ID fails when the lookup result is assigned.
   */
  @NonNull
  public final LinearLayout btnContinue;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webview;

  private PolicyWebViewBinding(@NonNull NestedScrollView rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout btnContinue, @NonNull ProgressBar progressbar, @NonNull Toolbar toolbar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnContinue = btnContinue;
    this.progressbar = progressbar;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.policy_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyWebViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value, the ID that failed, survives the break and
    // reaches the error below.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      LinearLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the cast needs the layout's root to be a
      // NestedScrollView, or it throws ClassCastException.
      return new PolicyWebViewBinding((NestedScrollView) rootView, appBar, btnContinue, progressbar,
          toolbar, webview);
    }
    // getResourceName turns the failing ID into a name such as package:id/btn_continue, so the
    // exception points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
