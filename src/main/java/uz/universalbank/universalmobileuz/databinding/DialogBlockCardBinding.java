/*
 * Inflates dialog_block_card and collects its root ConstraintLayout, three TextViewMedium views, a
 * RadioGroup and four RadioButton views into final fields. inflate always defers to bind, which
 * resolves the ids in declaration order and throws a NullPointerException naming the first one it
 * cannot find. The father field is not looked up: bind sets it to the root itself, so father and
 * getRoot() return the same object.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;

public final class DialogBlockCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewMedium blockTv;

  @NonNull
  public final TextViewMedium cancelTv;

  /**
   * Same object as rootView, exposed as a public field so the root is also reachable without
   * calling getRoot.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final RadioButton holdersPurpose;

  @NonNull
  public final RadioButton lost;

  @NonNull
  public final RadioButton problemWithAtm;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton stolen;

  @NonNull
  public final TextViewMedium tvReason;

  private DialogBlockCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewMedium blockTv, @NonNull TextViewMedium cancelTv,
      @NonNull ConstraintLayout father, @NonNull RadioButton holdersPurpose,
      @NonNull RadioButton lost, @NonNull RadioButton problemWithAtm,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton stolen, @NonNull TextViewMedium tvReason) {
    this.rootView = rootView;
    this.blockTv = blockTv;
    this.cancelTv = cancelTv;
    this.father = father;
    this.holdersPurpose = holdersPurpose;
    this.lost = lost;
    this.problemWithAtm = problemWithAtm;
    this.radioGroup = radioGroup;
    this.stolen = stolen;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so LayoutInflater returns the layout's root rather than the
    // parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_block_card, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block report which view was
      // missing. For example, if only lost is absent, the message names lost even when stolen is
      // present.
      id = R.id.block_tv;
      TextViewMedium blockTv = ViewBindings.findChildViewById(rootView, id);
      if (blockTv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextViewMedium cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, so this step has no id and can never cause a
      // break.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.holders_purpose;
      RadioButton holdersPurpose = ViewBindings.findChildViewById(rootView, id);
      if (holdersPurpose == null) {
        break missingId;
      }

      id = R.id.lost;
      RadioButton lost = ViewBindings.findChildViewById(rootView, id);
      if (lost == null) {
        break missingId;
      }

      id = R.id.problem_with_atm;
      RadioButton problemWithAtm = ViewBindings.findChildViewById(rootView, id);
      if (problemWithAtm == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.stolen;
      RadioButton stolen = ViewBindings.findChildViewById(rootView, id);
      if (stolen == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextViewMedium tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // Reached only after all seven id lookups succeed; the root cast fails with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogBlockCardBinding((ConstraintLayout) rootView, blockTv, cancelTv, father,
          holdersPurpose, lost, problemWithAtm, radioGroup, stolen, tvReason);
    }
    // Only a break reaches this line. It turns id into its resource name so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
