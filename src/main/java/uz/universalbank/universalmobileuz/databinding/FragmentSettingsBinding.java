/*
 * Inflates the fragment_settings layout, or wraps a view already built from it, and exposes each
 * required child view as a typed final field. Both inflate overloads end in bind. bind looks every
 * child up by ID under the root and stops at the first one that is absent; otherwise it passes all
 * of them to the private constructor. Because only bind calls the constructor, a returned instance
 * always holds a non-null reference in every field, and the root itself also serves as the father
 * field. The object keeps no other state, so one instance stays tied to the view tree it was built
 * from.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

/**
 * Implementing ViewBinding lets callers reach the top view through getRoot without knowing which
 * layout this is. Every reference is fixed once the constructor has run.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and reached through getRoot. bind sets it to the same
   * object that it stores in father.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat activeSessions;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout bankInfo;

  @NonNull
  public final CardView block2;

  @NonNull
  public final CardView block3;

  @NonNull
  public final CardView blockMyNymber;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayoutCompat darkMode;

  @NonNull
  public final AppCompatImageView darkModeImage;

  @NonNull
  public final SwitchCompat darkModeSwitch;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final TextViewRegular errorText;

  @NonNull
  public final CardView exit;

  /**
   * This field is not looked up by ID. bind fills it by casting the root view itself, so it is the
   * same object as rootView.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final TextViewRegular headerBankInfo;

  @NonNull
  public final TextViewRegular headerEmail;

  @NonNull
  public final TextViewRegular headerLogout;

  @NonNull
  public final TextViewRegular headerMyphone;

  @NonNull
  public final TextViewRegular headerPhone;

  @NonNull
  public final TextViewRegular headerTouchid;

  @NonNull
  public final AppCompatImageView icDial;

  @NonNull
  public final AppCompatImageView icEmail;

  @NonNull
  public final AppCompatImageView icEmailGo;

  @NonNull
  public final AppCompatImageView icInfo;

  @NonNull
  public final AppCompatImageView icInfoGo;

  @NonNull
  public final AppCompatImageView icLogout;

  @NonNull
  public final AppCompatImageView icLogoutGo;

  @NonNull
  public final AppCompatImageView icMynumber;

  @NonNull
  public final AppCompatImageView icPhoneGo;

  @NonNull
  public final AppCompatImageView icTouchid;

  @NonNull
  public final AppCompatImageView langIcon;

  @NonNull
  public final ConstraintLayout language;

  @NonNull
  public final NestedScrollView scrollview;

  /**
   * bind finds this view with an ID constant from info.androidhive.barcode.R, not from this app's
   * R class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwitchCompat touchSwitch;

  @NonNull
  public final TextViewRegular tvEmail;

  @NonNull
  public final TextViewRegular tvLang;

  @NonNull
  public final TextViewRegular tvLanguage;

  @NonNull
  public final TextViewRegular tvMyphone;

  @NonNull
  public final TextViewRegular tvPhone;

  @NonNull
  public final TextViewRegular tvTouchid;

  @NonNull
  public final ConstraintLayout wrapperEmail;

  @NonNull
  public final ConstraintLayout wrapperPhoneForInfo;

  @NonNull
  public final ConstraintLayout wrapperTouchid;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat activeSessions, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout bankInfo, @NonNull CardView block2, @NonNull CardView block3,
      @NonNull CardView blockMyNymber, @NonNull ConstraintLayout content,
      @NonNull LinearLayoutCompat darkMode, @NonNull AppCompatImageView darkModeImage,
      @NonNull SwitchCompat darkModeSwitch, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull TextViewRegular errorText,
      @NonNull CardView exit, @NonNull ConstraintLayout father, @NonNull TextViewRegular headerBankInfo,
      @NonNull TextViewRegular headerEmail, @NonNull TextViewRegular headerLogout,
      @NonNull TextViewRegular headerMyphone, @NonNull TextViewRegular headerPhone,
      @NonNull TextViewRegular headerTouchid, @NonNull AppCompatImageView icDial,
      @NonNull AppCompatImageView icEmail, @NonNull AppCompatImageView icEmailGo,
      @NonNull AppCompatImageView icInfo, @NonNull AppCompatImageView icInfoGo,
      @NonNull AppCompatImageView icLogout, @NonNull AppCompatImageView icLogoutGo,
      @NonNull AppCompatImageView icMynumber, @NonNull AppCompatImageView icPhoneGo,
      @NonNull AppCompatImageView icTouchid, @NonNull AppCompatImageView langIcon,
      @NonNull ConstraintLayout language, @NonNull NestedScrollView scrollview,
      @NonNull Toolbar toolbar, @NonNull SwitchCompat touchSwitch,
      @NonNull TextViewRegular tvEmail, @NonNull TextViewRegular tvLang,
      @NonNull TextViewRegular tvLanguage, @NonNull TextViewRegular tvMyphone,
      @NonNull TextViewRegular tvPhone, @NonNull TextViewRegular tvTouchid,
      @NonNull ConstraintLayout wrapperEmail, @NonNull ConstraintLayout wrapperPhoneForInfo,
      @NonNull ConstraintLayout wrapperTouchid) {
    this.rootView = rootView;
    this.activeSessions = activeSessions;
    this.appBar = appBar;
    this.bankInfo = bankInfo;
    this.block2 = block2;
    this.block3 = block3;
    this.blockMyNymber = blockMyNymber;
    this.content = content;
    this.darkMode = darkMode;
    this.darkModeImage = darkModeImage;
    this.darkModeSwitch = darkModeSwitch;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.errorText = errorText;
    this.exit = exit;
    this.father = father;
    this.headerBankInfo = headerBankInfo;
    this.headerEmail = headerEmail;
    this.headerLogout = headerLogout;
    this.headerMyphone = headerMyphone;
    this.headerPhone = headerPhone;
    this.headerTouchid = headerTouchid;
    this.icDial = icDial;
    this.icEmail = icEmail;
    this.icEmailGo = icEmailGo;
    this.icInfo = icInfo;
    this.icInfoGo = icInfoGo;
    this.icLogout = icLogout;
    this.icLogoutGo = icLogoutGo;
    this.icMynumber = icMynumber;
    this.icPhoneGo = icPhoneGo;
    this.icTouchid = icTouchid;
    this.langIcon = langIcon;
    this.language = language;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.touchSwitch = touchSwitch;
    this.tvEmail = tvEmail;
    this.tvLang = tvLang;
    this.tvLanguage = tvLanguage;
    this.tvMyphone = tvMyphone;
    this.tvPhone = tvPhone;
    this.tvTouchid = tvTouchid;
    this.wrapperEmail = wrapperEmail;
    this.wrapperPhoneForInfo = wrapperPhoneForInfo;
    this.wrapperTouchid = wrapperTouchid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching. The inflater uses the parent only to build
    // layout parameters for the root. The actual attach is done by the addView below, and only
    // when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws a NullPointerException before
      // any binding happens.
      parent.addView(root);
    }
    // Binding runs after the optional attach, so both paths return a binding over the same root
    // view.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first absence, so at most one missing ID is
    // ever reported. For example, with both appBar and exit absent, the message names only appBar.
    // id is assigned before each lookup so that, after a break, it still holds the ID of the view
    // that was not found.
    missingId: {
      id = R.id.active_sessions;
      // findChildViewById searches the descendants of rootView for the ID and returns null when
      // none matches. A null result is the only thing that triggers a break.
      LinearLayoutCompat activeSessions = ViewBindings.findChildViewById(rootView, id);
      if (activeSessions == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bank_info;
      ConstraintLayout bankInfo = ViewBindings.findChildViewById(rootView, id);
      if (bankInfo == null) {
        break missingId;
      }

      id = R.id.block_2;
      CardView block2 = ViewBindings.findChildViewById(rootView, id);
      if (block2 == null) {
        break missingId;
      }

      id = R.id.block_3;
      CardView block3 = ViewBindings.findChildViewById(rootView, id);
      if (block3 == null) {
        break missingId;
      }

      id = R.id.block_my_nymber;
      CardView blockMyNymber = ViewBindings.findChildViewById(rootView, id);
      if (blockMyNymber == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dark_mode;
      LinearLayoutCompat darkMode = ViewBindings.findChildViewById(rootView, id);
      if (darkMode == null) {
        break missingId;
      }

      id = R.id.dark_mode_image;
      AppCompatImageView darkModeImage = ViewBindings.findChildViewById(rootView, id);
      if (darkModeImage == null) {
        break missingId;
      }

      id = R.id.dark_mode_switch;
      SwitchCompat darkModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (darkModeSwitch == null) {
        break missingId;
      }

      id = R.id.divider_2;
      // Typed only as View, so any view class carrying this ID passes. The lookups with narrower
      // types also add a runtime class check.
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider_5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextViewRegular errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.exit;
      CardView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      // No lookup and no break here: father is the root itself. This cast cannot report a missing
      // ID; it throws ClassCastException instead if the root is another type.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.header_bank_info;
      TextViewRegular headerBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (headerBankInfo == null) {
        break missingId;
      }

      id = R.id.header_email;
      TextViewRegular headerEmail = ViewBindings.findChildViewById(rootView, id);
      if (headerEmail == null) {
        break missingId;
      }

      id = R.id.header_logout;
      TextViewRegular headerLogout = ViewBindings.findChildViewById(rootView, id);
      if (headerLogout == null) {
        break missingId;
      }

      id = R.id.header_myphone;
      TextViewRegular headerMyphone = ViewBindings.findChildViewById(rootView, id);
      if (headerMyphone == null) {
        break missingId;
      }

      id = R.id.header_phone;
      TextViewRegular headerPhone = ViewBindings.findChildViewById(rootView, id);
      if (headerPhone == null) {
        break missingId;
      }

      id = R.id.header_touchid;
      TextViewRegular headerTouchid = ViewBindings.findChildViewById(rootView, id);
      if (headerTouchid == null) {
        break missingId;
      }

      id = R.id.ic_dial;
      AppCompatImageView icDial = ViewBindings.findChildViewById(rootView, id);
      if (icDial == null) {
        break missingId;
      }

      id = R.id.ic_email;
      AppCompatImageView icEmail = ViewBindings.findChildViewById(rootView, id);
      if (icEmail == null) {
        break missingId;
      }

      id = R.id.ic_email_go;
      AppCompatImageView icEmailGo = ViewBindings.findChildViewById(rootView, id);
      if (icEmailGo == null) {
        break missingId;
      }

      id = R.id.ic_info;
      AppCompatImageView icInfo = ViewBindings.findChildViewById(rootView, id);
      if (icInfo == null) {
        break missingId;
      }

      id = R.id.ic_info_go;
      AppCompatImageView icInfoGo = ViewBindings.findChildViewById(rootView, id);
      if (icInfoGo == null) {
        break missingId;
      }

      id = R.id.ic_logout;
      AppCompatImageView icLogout = ViewBindings.findChildViewById(rootView, id);
      if (icLogout == null) {
        break missingId;
      }

      id = R.id.ic_logout_go;
      AppCompatImageView icLogoutGo = ViewBindings.findChildViewById(rootView, id);
      if (icLogoutGo == null) {
        break missingId;
      }

      id = R.id.ic_mynumber;
      AppCompatImageView icMynumber = ViewBindings.findChildViewById(rootView, id);
      if (icMynumber == null) {
        break missingId;
      }

      id = R.id.ic_phone_go;
      AppCompatImageView icPhoneGo = ViewBindings.findChildViewById(rootView, id);
      if (icPhoneGo == null) {
        break missingId;
      }

      id = R.id.ic_touchid;
      AppCompatImageView icTouchid = ViewBindings.findChildViewById(rootView, id);
      if (icTouchid == null) {
        break missingId;
      }

      id = R.id.lang_icon;
      AppCompatImageView langIcon = ViewBindings.findChildViewById(rootView, id);
      if (langIcon == null) {
        break missingId;
      }

      id = R.id.language;
      ConstraintLayout language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // The ID comes from info.androidhive.barcode.R, not from the app's R class. The lookup finds
      // the toolbar only if the toolbar in the layout carries that same value.
      id = info.androidhive.barcode.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.touch_switch;
      SwitchCompat touchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (touchSwitch == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextViewRegular tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvLang;
      // R.id.tvLang and R.id.tvLanguage are two separate IDs, and each needs its own view in the
      // layout for bind to succeed.
      TextViewRegular tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextViewRegular tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_myphone;
      TextViewRegular tvMyphone = ViewBindings.findChildViewById(rootView, id);
      if (tvMyphone == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextViewRegular tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_touchid;
      TextViewRegular tvTouchid = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchid == null) {
        break missingId;
      }

      id = R.id.wrapper_email;
      ConstraintLayout wrapperEmail = ViewBindings.findChildViewById(rootView, id);
      if (wrapperEmail == null) {
        break missingId;
      }

      id = R.id.wrapper_phone_for_info;
      ConstraintLayout wrapperPhoneForInfo = ViewBindings.findChildViewById(rootView, id);
      if (wrapperPhoneForInfo == null) {
        break missingId;
      }

      id = R.id.wrapper_touchid;
      ConstraintLayout wrapperTouchid = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTouchid == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is cast again for the
      // rootView argument, so rootView and father end up as one object.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, activeSessions, appBar,
          bankInfo, block2, block3, blockMyNymber, content, darkMode, darkModeImage, darkModeSwitch,
          divider2, divider3, divider4, divider5, errorText, exit, father, headerBankInfo,
          headerEmail, headerLogout, headerMyphone, headerPhone, headerTouchid, icDial, icEmail,
          icEmailGo, icInfo, icInfoGo, icLogout, icLogoutGo, icMynumber, icPhoneGo, icTouchid,
          langIcon, language, scrollview, toolbar, touchSwitch, tvEmail, tvLang, tvLanguage,
          tvMyphone, tvPhone, tvTouchid, wrapperEmail, wrapperPhoneForInfo, wrapperTouchid);
    }
    // Reached only through a break. getResourceName turns the integer in id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name rather than as a null
    // return. Callers therefore never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
