/*
 * Turns the fragment_cheque layout into a holder of its button, toolbar and web view. Either
 * inflate overload inflates the layout and hands the root to bind, which checks the three ids in a
 * fixed order and throws on the first absent one. Only a complete set reaches the private
 * constructor, so every public field is set once a binding exists.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import uz.universalbank.universalmobileuz.R;

/**
 * Holds the views of fragment_cheque: the toolbar, the web view showing the cheque and the share
 * button.
 */
public final class FragmentChequeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to ConstraintLayout, so a
   * different root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton saveAsPdf;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  private FragmentChequeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton saveAsPdf, @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.saveAsPdf = saveAsPdf;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChequeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChequeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cheque, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException; the one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChequeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view: if both save_as_pdf and webView are absent, only
    // save_as_pdf is reported, since it is checked first.
    missingId: {
      id = R.id.save_as_pdf;
      MaterialButton saveAsPdf = ViewBindings.findChildViewById(rootView, id);
      if (saveAsPdf == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentChequeBinding((ConstraintLayout) rootView, saveAsPdf, toolbar, webView);
    }
    // getResourceName turns the id left by the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
