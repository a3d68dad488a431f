/*
 * Binds the item_suggestion layout: a CardView root holding a ConstraintLayout, a date label, a
 * calendar icon and a title. inflate builds the tree and delegates to bind. bind looks up content,
 * date, ic_calendar and title in that order and casts the root after the second lookup. It either
 * returns the binding with all five fields set or throws naming the first id it could not find.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class ItemSuggestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextViewRegular date;

  /**
   * Same object as rootView, taken from the root itself rather than found by id.
   */
  @NonNull
  public final CardView father;

  @NonNull
  public final AppCompatImageView icCalendar;

  @NonNull
  public final TextViewMedium title;

  private ItemSuggestionBinding(@NonNull CardView rootView, @NonNull ConstraintLayout content,
      @NonNull TextViewRegular date, @NonNull CardView father,
      @NonNull AppCompatImageView icCalendar, @NonNull TextViewMedium title) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.father = father;
    this.icCalendar = icCalendar;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the view unattached. addView below attaches it only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextViewRegular date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The cast runs after content and date are found, so their absence is reported before a root
      // of the wrong type would throw ClassCastException.
      CardView father = (CardView) rootView;

      id = R.id.ic_calendar;
      AppCompatImageView icCalendar = ViewBindings.findChildViewById(rootView, id);
      if (icCalendar == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewMedium title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSuggestionBinding((CardView) rootView, content, date, father, icCalendar,
          title);
    }
    // If content, date and ic_calendar are found but title is not, id is R.id.title, and the
    // exception carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
