/*
 * Binds the fragment_months layout, whose root is a CardView, to typed child views: an empty-state
 * card with an image and text, a guideline, and a pie chart from the com.github.mikephil.charting
 * library. inflate builds the tree and calls bind, which looks up the five children in a fixed
 * order and throws a NullPointerException naming the first missing id. As a result, a returned
 * binding never holds a null field.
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

public final class FragmentMonthsBinding implements ViewBinding {
    /**
     * Not found by id: bind casts the passed root to CardView and stores it here for getRoot.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView emptyView;

    @NonNull
    public final Guideline helper;

    @NonNull
    public final AppCompatImageView img;

    @NonNull
    public final PieChart pieChart;

    @NonNull
    public final TextViewRegular tvNoNews;

    private FragmentMonthsBinding(@NonNull CardView rootView, @NonNull CardView emptyView,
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
    public static FragmentMonthsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMonthsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate does not attach the view itself; the addView below does, so root is always the
        // layout's CardView. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_months, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMonthsBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup breaks out of this block on null, leaving id set to the failing lookup for
        // the message below.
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

            // A root that is not a CardView throws ClassCastException here, after all five lookups
            // have passed.
            return new FragmentMonthsBinding((CardView) rootView, emptyView, helper, img, pieChart,
                    tvNoNews);
        }
        // For example, if the chart is absent, id is R.id.pieChart and the message ends in
        // id/pieChart.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
