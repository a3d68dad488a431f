/*
 * Binds the fragment_change_card_bg layout's app bar, toolbar, change-background button, ViewPager
 * and its CirclePageIndicator to typed public fields. Both inflate overloads end in bind, which
 * looks up each child by ID and creates the holder only when all of them are found. Otherwise it
 * throws an exception naming the first missing ID. The root, which must be a ConstraintLayout, is
 * returned by getRoot and also stored as father.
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
import com.viewpagerindicator.CirclePageIndicator;

import uz.universalbank.universalmobileuz.R;

public final class FragmentChangeCardBgBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppBarLayout appBar;

    public final LinearLayoutCompat btnChangeBg;

    /**
     * Holds the root view itself rather than a looked-up child, so it is the same object as
     * rootView.
     */
    public final ConstraintLayout father;

    public final CirclePageIndicator indicator;

    public final ViewPager mainVp;

    public final Toolbar toolbar;

    private FragmentChangeCardBgBinding(ConstraintLayout rootView, AppBarLayout appBar,
            LinearLayoutCompat btnChangeBg, ConstraintLayout father, CirclePageIndicator indicator,
            ViewPager mainVp, Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnChangeBg = btnChangeBg;
        this.father = father;
        this.indicator = indicator;
        this.mainVp = mainVp;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangeCardBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangeCardBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching so that bind receives the layout's root; when
        // attachToParent is true, parent must be non-null for the addView that follows.
        View root = inflater.inflate(R.layout.fragment_change_card_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangeCardBgBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block and leaves its ID in id. The return inside runs
        // only when all four lookups succeed.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.btn_change_bg;
            LinearLayoutCompat btnChangeBg = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeBg == null) {
                break missingId;
            }

            // Placed after the btn_change_bg check, so a root that lacks appBar or btn_change_bg
            // reports that ID before its type is checked.
            ConstraintLayout father = (ConstraintLayout) rootView;

            id = R.id.indicator;
            CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.main_vp;
            ViewPager mainVp = ViewBindings.findChildViewById(rootView, id);
            if (mainVp == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentChangeCardBgBinding((ConstraintLayout) rootView, appBar, btnChangeBg,
                    father, indicator, mainVp, toolbar);
        }
        // Example: with both indicator and main_vp absent, the indicator check breaks first, so
        // the message names only indicator.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
