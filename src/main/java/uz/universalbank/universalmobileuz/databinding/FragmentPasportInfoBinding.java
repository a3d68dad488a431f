/*
 * Inflates the passport details form and keeps typed references to its series, number and birthday
 * inputs with their TextInputLayout wrappers, a sign-up row, an app bar and a toolbar. The
 * three-argument inflate inflates the layout detached, attaches it on request, and passes it to
 * bind. bind checks nine ids in a fixed order and builds the binding only if all are found.
 * Otherwise it throws with the resource name of the first missing one.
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
import uz.universalbank.universalmobileuz.ui.custom_views.MaskEditText;

public final class FragmentPasportInfoBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; this class has no father field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextInputLayout birthday;

  @NonNull
  public final LinearLayoutCompat btnSignup;

  @NonNull
  public final TextInputLayout paspordNumber;

  @NonNull
  public final TextInputLayout paspordSeries;

  /**
   * Unlike the series and number inputs, which are TextInputEditText, the birthday input is a
   * MaskEditText.
   */
  @NonNull
  public final MaskEditText passBirthday;

  @NonNull
  public final TextInputEditText passNumber;

  @NonNull
  public final TextInputEditText passSeries;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPasportInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextInputLayout birthday,
      @NonNull LinearLayoutCompat btnSignup, @NonNull TextInputLayout paspordNumber,
      @NonNull TextInputLayout paspordSeries, @NonNull MaskEditText passBirthday,
      @NonNull TextInputEditText passNumber, @NonNull TextInputEditText passSeries,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.birthday = birthday;
    this.btnSignup = btnSignup;
    this.paspordNumber = paspordNumber;
    this.paspordSeries = paspordSeries;
    this.passBirthday = passBirthday;
    this.passNumber = passNumber;
    this.passSeries = passSeries;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_pasport_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasportInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      // Lookup order decides which id is reported: if both pass_number and the toolbar are
      // missing, the error names pass_number because it comes first.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextInputLayout birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      LinearLayoutCompat btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.paspord_number;
      // paspord_number and paspord_series are both TextInputLayout and are told apart only by id,
      // so these ids must match the layout exactly.
      TextInputLayout paspordNumber = ViewBindings.findChildViewById(rootView, id);
      if (paspordNumber == null) {
        break missingId;
      }

      id = R.id.paspord_series;
      TextInputLayout paspordSeries = ViewBindings.findChildViewById(rootView, id);
      if (paspordSeries == null) {
        break missingId;
      }

      id = R.id.pass_birthday;
      MaskEditText passBirthday = ViewBindings.findChildViewById(rootView, id);
      if (passBirthday == null) {
        break missingId;
      }

      id = R.id.pass_number;
      TextInputEditText passNumber = ViewBindings.findChildViewById(rootView, id);
      if (passNumber == null) {
        break missingId;
      }

      id = R.id.pass_series;
      TextInputEditText passSeries = ViewBindings.findChildViewById(rootView, id);
      if (passSeries == null) {
        break missingId;
      }

      // This id is taken from a different R class than the other lookups.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed; a non-ConstraintLayout root then
      // throws ClassCastException. Arguments must keep the constructor's order, since
      // paspordNumber and paspordSeries, like passNumber and passSeries, share a type and a swap
      // would still compile.
      return new FragmentPasportInfoBinding((ConstraintLayout) rootView, appBar, birthday, btnSignup,
          paspordNumber, paspordSeries, passBirthday, passNumber, passSeries, toolbar);
    }
    // id holds the value assigned before the failed lookup, e.g. R.id.pass_series when only that
    // input is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
