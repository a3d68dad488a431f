/*
 * Binds the fragment_chart layout's app bar, toolbar, ViewPager and its three month
 * MaterialButtons with their row container to typed public fields. Callers inflate through either
 * inflate overload, both of which end in bind, or call bind on a root they already have. bind
 * looks up each child by ID in a fixed order and builds the holder only when all of them are
 * present. The first missing ID stops it with an exception naming that resource. The root must be
 * a ConstraintLayout and is exposed through getRoot and father.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import uz.universalbank.universalmobileuz.R;

public final class FragmentChartBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppBarLayout appBar;

    /**
     * Filled from the root itself and not by an ID lookup, so it always equals rootView and can
     * never be reported missing.
     */
    public final ConstraintLayout father;

    public final MaterialButton lastMonth;

    public final LinearLayoutCompat monthLayout;

    public final ViewPager pager;

    public final MaterialButton previousMonth;

    public final MaterialButton thisMonth;

    public final Toolbar toolbar;

    private FragmentChartBinding(ConstraintLayout rootView, AppBarLayout appBar,
            ConstraintLayout father, MaterialButton lastMonth, LinearLayoutCompat monthLayout,
            ViewPager pager, MaterialButton previousMonth, MaterialButton thisMonth,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.father = father;
        this.lastMonth = lastMonth;
        this.monthLayout = monthLayout;
        this.pager = pager;
        this.previousMonth = previousMonth;
        this.thisMonth = thisMonth;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so nothing is attached and the root gets no layout params from a
        // container until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so that the layout's own root comes back for bind; when
        // attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.fragment_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChartBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null breaks out of this block with id still set to the ID that
        // was not found. Falling through to the return means all six lookups found their views.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // Because this cast comes after the appBar check, a root without appBar reports that
            // ID, and only a root that has appBar can fail here with a ClassCastException.
            ConstraintLayout father = (ConstraintLayout) rootView;

            id = R.id.last_month;
            MaterialButton lastMonth = ViewBindings.findChildViewById(rootView, id);
            if (lastMonth == null) {
                break missingId;
            }

            id = R.id.month_layout;
            LinearLayoutCompat monthLayout = ViewBindings.findChildViewById(rootView, id);
            if (monthLayout == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.previous_month;
            MaterialButton previousMonth = ViewBindings.findChildViewById(rootView, id);
            if (previousMonth == null) {
                break missingId;
            }

            id = R.id.this_month;
            MaterialButton thisMonth = ViewBindings.findChildViewById(rootView, id);
            if (thisMonth == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentChartBinding((ConstraintLayout) rootView, appBar, father, lastMonth,
                    monthLayout, pager, previousMonth, thisMonth, toolbar);
        }
        // Looks up the name of the ID that caused the break. For example, if last_month and
        // this_month are both absent, the last_month check breaks first, so only last_month
        // appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
