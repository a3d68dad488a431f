/*
 * Holds typed references to the views of the fragment_write_suggestions layout, including three
 * TextInputLayout and TextInputEditText pairs and a send button. Either inflate overload creates
 * the tree and calls bind, which can also bind a tree that already exists. Bind looks up ten
 * required children in a fixed order, casts the root into father partway through, then builds the
 * binding through the private constructor.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uz.universalbank.universalmobileuz.R;

public final class FragmentWriteSuggestionsBinding implements ViewBinding {
  /**
   * Private; returned by getRoot and also stored, as the same object, in father.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayoutCompat btnSend;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final TextInputLayout descriptionLayout;

  @NonNull
  public final TextInputEditText emailEt;

  /**
   * Not looked up: bind sets it to the cast root, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputEditText nameEt;

  @NonNull
  public final TextInputLayout nameEtLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after all ten lookups succeeded and the root cast passed.
   */
  private FragmentWriteSuggestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayoutCompat btnSend,
      @NonNull ConstraintLayout content, @NonNull TextInputEditText description,
      @NonNull TextInputLayout descriptionLayout, @NonNull TextInputEditText emailEt,
      @NonNull ConstraintLayout father, @NonNull TextInputLayout inputEmail,
      @NonNull TextInputEditText nameEt, @NonNull TextInputLayout nameEtLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSend = btnSend;
    this.content = content;
    this.description = description;
    this.descriptionLayout = descriptionLayout;
    this.emailEt = emailEt;
    this.father = father;
    this.inputEmail = inputEmail;
    this.nameEt = nameEt;
    this.nameEtLayout = nameEtLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call never attaches; when attachToParent is true, addView below attaches the
    // root after inflation.
    View root = inflater.inflate(R.layout.fragment_write_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteSuggestionsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was not found.
    int id;
    // Any null lookup breaks to the throw after this block, so only the first missing id in this
    // order is reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_send;
      LinearLayoutCompat btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextInputEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_layout;
      TextInputLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.email_et;
      TextInputEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      // The root is cast midway: a missing appBar through email_et is reported before a
      // ClassCastException from a root of another type, and a gap after this point is never
      // reached in that case.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.input_email;
      TextInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.name_et;
      TextInputEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.name_et_layout;
      TextInputLayout nameEtLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameEtLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for the private field; it is the same object already held in
      // father.
      return new FragmentWriteSuggestionsBinding((ConstraintLayout) rootView, appBar, btnSend,
          content, description, descriptionLayout, emailEt, father, inputEmail, nameEt,
          nameEtLayout, toolbar);
    }
    // Converts the id to package:id/entry form, for example "Missing required view with ID:
    // <package>:id/name_et" when name_et is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
