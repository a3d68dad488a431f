/*
 * Binds the item_chart_view layout to typed fields, giving callers direct access to a CardView
 * root and five child views, including an MPAndroidChart PieChart. The inflate methods create the
 * view tree and pass it to bind. bind looks up each child by id below the root, in a fixed order,
 * and throws naming the first one that is absent. It builds the holder only when all five are
 * found.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class ItemChartViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by id among the root's descendants, so this is a different CardView from the one getRoot
   * returns.
   */
  @NonNull
  public final CardView emptyView;

  /**
   * A Guideline is itself a View, so it is found by id and checked for null like every other
   * child.
   */
  @NonNull
  public final Guideline helper;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextViewRegular tvNoNews;

  private ItemChartViewBinding(@NonNull CardView rootView, @NonNull CardView emptyView,
      @NonNull Guideline helper, @NonNull AppCompatImageView img, @NonNull PieChart pieChart,
      @NonNull TextViewRegular tvNoNews) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.helper = helper;
    this.img = img;
    this.pieChart = pieChart;
    this.tvNoNews = tvNoNews;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are built for the root and it is left unattached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the addView below does, and it requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run empty_view, helper, img, pieChart, tv_no_news. If both img and pieChart are
    // absent, the break happens at img and only img is reported.
    missingId: {
      id = R.id.empty_view;
      CardView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.helper;
      Guideline helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.tv_no_news;
      TextViewRegular tvNoNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNews == null) {
        break missingId;
      }

      // The root must be a CardView; otherwise this cast throws ClassCastException after all
      // children were found.
      return new ItemChartViewBinding((CardView) rootView, emptyView, helper, img, pieChart,
          tvNoNews);
    }
    // The message carries the full package:id/name form, for example ending in id/pieChart when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
