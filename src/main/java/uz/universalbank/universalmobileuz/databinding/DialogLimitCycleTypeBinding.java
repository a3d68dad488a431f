/*
 * Holds typed references to the five children of the dialog_limit_cycle_type layout: four
 * regular-font text views and one image view under a LinearLayoutCompat root. inflate builds the
 * tree and delegates to bind. bind looks up each child by id in a fixed order and either returns a
 * complete holder or throws an exception naming the first id that is absent.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class DialogLimitCycleTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from casting the view given to bind, so the layout root must be
   * a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextViewRegular day;

  @NonNull
  public final TextViewRegular fourth;

  @NonNull
  public final AppCompatImageView hover;

  @NonNull
  public final TextViewRegular month;

  @NonNull
  public final TextViewRegular week;

  private DialogLimitCycleTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextViewRegular day, @NonNull TextViewRegular fourth,
      @NonNull AppCompatImageView hover, @NonNull TextViewRegular month,
      @NonNull TextViewRegular week) {
    this.rootView = rootView;
    this.day = day;
    this.fourth = fourth;
    this.hover = hover;
    this.month = month;
    this.week = week;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLimitCycleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that builds a detached tree with no parent and no attaching; the caller places
    // getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLimitCycleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout params can be generated from it. The false flag keeps
    // inflate returning the root itself, which bind requires. The manual addView below needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_limit_cycle_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimitCycleTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order day, fourth, hover, month, week. The first null leaves the block,
    // and the code after it turns the current id into its resource name. If only week is absent,
    // all four earlier lookups succeed and the message names week.
    missingId: {
      id = R.id.day;
      TextViewRegular day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.fourth;
      TextViewRegular fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.hover;
      AppCompatImageView hover = ViewBindings.findChildViewById(rootView, id);
      if (hover == null) {
        break missingId;
      }

      id = R.id.month;
      TextViewRegular month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.week;
      TextViewRegular week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      return new DialogLimitCycleTypeBinding((LinearLayoutCompat) rootView, day, fourth, hover,
          month, week);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
