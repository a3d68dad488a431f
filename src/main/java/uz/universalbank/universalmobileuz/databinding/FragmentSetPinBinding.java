/*
 * Binds the views of the fragment_set_pin layout to typed final fields: ten digit keys, a delete
 * control, four plain and four active dot images, a fingerprint icon with its wrapper, and header
 * and prompt texts. inflate builds the tree and passes it to bind, or bind is called alone on a
 * tree that already exists. bind resolves all 23 IDs in a fixed order and returns an instance
 * holding every view. If any view is missing, it throws an exception naming the first one it could
 * not find. The class holds no entered digits or dot state; it only hands out the views.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewBold;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FragmentSetPinBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which returns it already typed as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * delete is a FrameLayout, not one of the TextViewRegular digit keys, so it differs in type from
   * the other keys.
   */
  @NonNull
  public final FrameLayout delete;

  /**
   * dot1 to dot4 and dotActive1 to dotActive4 are eight independent image views, one plain and one
   * active per position; nothing here links a pair, so each view is changed on its own.
   */
  @NonNull
  public final AppCompatImageView dot1;

  @NonNull
  public final AppCompatImageView dot2;

  @NonNull
  public final AppCompatImageView dot3;

  @NonNull
  public final AppCompatImageView dot4;

  @NonNull
  public final AppCompatImageView dotActive1;

  @NonNull
  public final AppCompatImageView dotActive2;

  @NonNull
  public final AppCompatImageView dotActive3;

  @NonNull
  public final AppCompatImageView dotActive4;

  /**
   * The icon and its FrameLayout wrapper are separate views with separate IDs.
   */
  @NonNull
  public final AppCompatImageView icFinger;

  @NonNull
  public final FrameLayout icFingerWrapper;

  /**
   * The ten digit keys are individual fields rather than an array, declared in alphabetical order
   * of their names, not numeric order, so tvZero comes last.
   */
  @NonNull
  public final TextViewRegular tvEight;

  @NonNull
  public final TextViewRegular tvFive;

  @NonNull
  public final TextViewRegular tvFour;

  /**
   * tvHeader is the only TextViewBold here; tvSetPassword shares the TextViewRegular type with the
   * digit keys.
   */
  @NonNull
  public final TextViewBold tvHeader;

  @NonNull
  public final TextViewRegular tvNine;

  @NonNull
  public final TextViewRegular tvOne;

  @NonNull
  public final TextViewRegular tvSetPassword;

  @NonNull
  public final TextViewRegular tvSeven;

  @NonNull
  public final TextViewRegular tvSix;

  @NonNull
  public final TextViewRegular tvThree;

  @NonNull
  public final TextViewRegular tvTwo;

  @NonNull
  public final TextViewRegular tvZero;

  /**
   * Nine parameters are AppCompatImageView and eleven are TextViewRegular, so swapping two
   * arguments of the same type, such as tvOne and tvTwo, would compile silently and attach a field
   * to the wrong view. The order must match the argument list in bind.
   */
  private FragmentSetPinBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout delete,
      @NonNull AppCompatImageView dot1, @NonNull AppCompatImageView dot2,
      @NonNull AppCompatImageView dot3, @NonNull AppCompatImageView dot4,
      @NonNull AppCompatImageView dotActive1, @NonNull AppCompatImageView dotActive2,
      @NonNull AppCompatImageView dotActive3, @NonNull AppCompatImageView dotActive4,
      @NonNull AppCompatImageView icFinger, @NonNull FrameLayout icFingerWrapper,
      @NonNull TextViewRegular tvEight, @NonNull TextViewRegular tvFive,
      @NonNull TextViewRegular tvFour, @NonNull TextViewBold tvHeader,
      @NonNull TextViewRegular tvNine, @NonNull TextViewRegular tvOne,
      @NonNull TextViewRegular tvSetPassword, @NonNull TextViewRegular tvSeven,
      @NonNull TextViewRegular tvSix, @NonNull TextViewRegular tvThree,
      @NonNull TextViewRegular tvTwo, @NonNull TextViewRegular tvZero) {
    this.rootView = rootView;
    this.delete = delete;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dotActive1 = dotActive1;
    this.dotActive2 = dotActive2;
    this.dotActive3 = dotActive3;
    this.dotActive4 = dotActive4;
    this.icFinger = icFinger;
    this.icFingerWrapper = icFingerWrapper;
    this.tvEight = tvEight;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvHeader = tvHeader;
    this.tvNine = tvNine;
    this.tvOne = tvOne;
    this.tvSetPassword = tvSetPassword;
    this.tvSeven = tvSeven;
    this.tvSix = tvSix;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.tvZero = tvZero;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Every call returns the root object that bind received; the instance never re-inflates it.
    return rootView;
  }

  @NonNull
  public static FragmentSetPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent, when given, only shapes layout params,
    // and attaching happens through addView below.
    View root = inflater.inflate(R.layout.fragment_set_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing view throws after the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSetPinBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing ID.
    // Only when all 23 views are found does the return inside run.
    missingId: {
      id = R.id.delete;
      // findChildViewById looks among the views beneath rootView and gives null when the ID is
      // absent.
      FrameLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.dot1;
      AppCompatImageView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      AppCompatImageView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      AppCompatImageView dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot4;
      AppCompatImageView dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      // The active dots use underscored IDs such as dot_active_1, while the plain ones do not, as
      // in dot1. Each ID here must match the layout exactly.
      id = R.id.dot_active_1;
      AppCompatImageView dotActive1 = ViewBindings.findChildViewById(rootView, id);
      if (dotActive1 == null) {
        break missingId;
      }

      id = R.id.dot_active_2;
      AppCompatImageView dotActive2 = ViewBindings.findChildViewById(rootView, id);
      if (dotActive2 == null) {
        break missingId;
      }

      id = R.id.dot_active_3;
      AppCompatImageView dotActive3 = ViewBindings.findChildViewById(rootView, id);
      if (dotActive3 == null) {
        break missingId;
      }

      id = R.id.dot_active_4;
      AppCompatImageView dotActive4 = ViewBindings.findChildViewById(rootView, id);
      if (dotActive4 == null) {
        break missingId;
      }

      id = R.id.ic_finger;
      AppCompatImageView icFinger = ViewBindings.findChildViewById(rootView, id);
      if (icFinger == null) {
        break missingId;
      }

      id = R.id.ic_finger_wrapper;
      FrameLayout icFingerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (icFingerWrapper == null) {
        break missingId;
      }

      // Digit keys are searched in alphabetical ID order, so a missing tv_eight is reported before
      // a missing tv_one.
      id = R.id.tv_eight;
      TextViewRegular tvEight = ViewBindings.findChildViewById(rootView, id);
      if (tvEight == null) {
        break missingId;
      }

      id = R.id.tv_five;
      TextViewRegular tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextViewRegular tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextViewBold tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_nine;
      TextViewRegular tvNine = ViewBindings.findChildViewById(rootView, id);
      if (tvNine == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextViewRegular tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_set_password;
      TextViewRegular tvSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPassword == null) {
        break missingId;
      }

      id = R.id.tv_seven;
      TextViewRegular tvSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvSeven == null) {
        break missingId;
      }

      id = R.id.tv_six;
      TextViewRegular tvSix = ViewBindings.findChildViewById(rootView, id);
      if (tvSix == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextViewRegular tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextViewRegular tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tv_zero;
      TextViewRegular tvZero = ViewBindings.findChildViewById(rootView, id);
      if (tvZero == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a ConstraintLayout.
      return new FragmentSetPinBinding((ConstraintLayout) rootView, delete, dot1, dot2, dot3, dot4,
          dotActive1, dotActive2, dotActive3, dotActive4, icFinger, icFingerWrapper, tvEight,
          tvFive, tvFour, tvHeader, tvNine, tvOne, tvSetPassword, tvSeven, tvSix, tvThree, tvTwo,
          tvZero);
    }
    // For example, if dot1 through dot4 resolve but dot_active_1 does not, id still equals
    // R.id.dot_active_1 and the message ends with :id/dot_active_1. The digit keys are never
    // searched in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
