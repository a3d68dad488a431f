/*
 * Binds the item_news layout, a CardView root, to typed fields for an inner ConstraintLayout, two
 * text descriptions, an image, an untyped panel view and a title. inflate creates the tree and
 * calls bind. bind finds six children by id in a fixed order and only then calls the private
 * constructor. The first missing child stops the process with an exception that names it. father
 * and rootView are the same card, and no field changes after construction.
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

public final class ItemNewsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; father refers to the same CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextViewRegular desc;

  @NonNull
  public final CardView father;

  @NonNull
  public final AppCompatImageView icCalendar;

  @NonNull
  public final View leftPanel;

  @NonNull
  public final TextViewRegular published;

  @NonNull
  public final TextViewMedium title;

  /**
   * Only bind calls this, once all six children have been found non-null.
   */
  private ItemNewsBinding(@NonNull CardView rootView, @NonNull ConstraintLayout content,
      @NonNull TextViewRegular desc, @NonNull CardView father,
      @NonNull AppCompatImageView icCalendar, @NonNull View leftPanel,
      @NonNull TextViewRegular published, @NonNull TextViewMedium title) {
    this.rootView = rootView;
    this.content = content;
    this.desc = desc;
    this.father = father;
    this.icCalendar = icCalendar;
    this.leftPanel = leftPanel;
    this.published = published;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the root's layout_ attributes are ignored. If attachToParent is true,
    // parent must be non-null, because it is dereferenced to add the view.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first writes its id, so the message names the step that failed. For example,
    // with left_panel absent the block exits with id equal to R.id.left_panel, and published and
    // title are never searched.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextViewRegular desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The root itself, by cast, since findChildViewById only searches the root's descendants.
      CardView father = (CardView) rootView;

      id = R.id.ic_calendar;
      AppCompatImageView icCalendar = ViewBindings.findChildViewById(rootView, id);
      if (icCalendar == null) {
        break missingId;
      }

      id = R.id.left_panel;
      // Typed as plain View, so any view class with this id is accepted and only a missing id can
      // fail this step.
      View leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.published;
      TextViewRegular published = ViewBindings.findChildViewById(rootView, id);
      if (published == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewMedium title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemNewsBinding((CardView) rootView, content, desc, father, icCalendar, leftPanel,
          published, title);
    }
    // Converts the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
