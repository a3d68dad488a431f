/*
 * Binds the views of the fragment_cards layout to typed public fields: the pager with its
 * indicator, the swipe-to-refresh container, the toolbar pieces and several LinearLayoutCompat
 * action rows. Inflation always runs through bind, which looks up each required child by ID and
 * creates the holder only when none is missing. The first missing ID stops the bind with an
 * exception that names that ID's resource. The root view is cast to ConstraintLayout and is
 * returned by getRoot and also stored as father.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.rd.PageIndicatorView;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FragmentCardsBinding implements ViewBinding {
    /**
     * Same object as father; getRoot returns it for the caller to place in its own container.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView addCard;

    public final AppBarLayout appBar;

    public final TextViewRegular appName;

    public final LinearLayoutCompat background;

    public final LinearLayoutCompat block;

    public final LinearLayoutCompat defaultCard;

    public final LinearLayoutCompat delete;

    /**
     * Taken from the root itself and not from an ID lookup, so it is the only field that cannot
     * cause a missing-view error.
     */
    public final ConstraintLayout father;

    public final PageIndicatorView indicator;

    public final LinearLayoutCompat info;

    public final LinearLayoutCompat monitoring;

    public final AppCompatImageView orderCard;

    public final ViewPager pager;

    public final LinearLayoutCompat rename;

    public final LinearLayoutCompat resetPin;

    public final SwipeRefreshLayout swiper;

    public final Toolbar toolbar;

    /**
     * Only bind calls this, and only with non-null arguments, so every public field is non-null
     * once a binding exists.
     */
    private FragmentCardsBinding(ConstraintLayout rootView, AppCompatImageView addCard,
            AppBarLayout appBar, TextViewRegular appName, LinearLayoutCompat background,
            LinearLayoutCompat block, LinearLayoutCompat defaultCard, LinearLayoutCompat delete,
            ConstraintLayout father, PageIndicatorView indicator, LinearLayoutCompat info,
            LinearLayoutCompat monitoring, AppCompatImageView orderCard, ViewPager pager,
            LinearLayoutCompat rename, LinearLayoutCompat resetPin, SwipeRefreshLayout swiper,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.addCard = addCard;
        this.appBar = appBar;
        this.appName = appName;
        this.background = background;
        this.block = block;
        this.defaultCard = defaultCard;
        this.delete = delete;
        this.father = father;
        this.indicator = indicator;
        this.info = info;
        this.monitoring = monitoring;
        this.orderCard = orderCard;
        this.pager = pager;
        this.rename = rename;
        this.resetPin = resetPin;
        this.swiper = swiper;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given here, so the inflated root is neither attached nor given layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it always returns the layout's own root, which bind
        // needs; attaching, when requested, is done on the next line.
        View root = inflater.inflate(R.layout.fragment_cards, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCardsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null breaks out of this block with id holding the ID that
        // failed. The return at the end of the block is reached only when all lookups succeed.
        missingId: {
            id = R.id.addCard;
            // Returns null when no view under the root has this ID; a view that has the ID but is
            // not an AppCompatImageView fails the typed assignment with a ClassCastException.
            AppCompatImageView addCard = ViewBindings.findChildViewById(rootView, id);
            if (addCard == null) {
                break missingId;
            }

            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.app_name;
            TextViewRegular appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.background;
            LinearLayoutCompat background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.block;
            LinearLayoutCompat block = ViewBindings.findChildViewById(rootView, id);
            if (block == null) {
                break missingId;
            }

            id = R.id.default_card;
            LinearLayoutCompat defaultCard = ViewBindings.findChildViewById(rootView, id);
            if (defaultCard == null) {
                break missingId;
            }

            id = R.id.delete;
            LinearLayoutCompat delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            // Casting here rather than at the start means that a root missing addCard through
            // delete reports that ID before its type is ever checked.
            ConstraintLayout father = (ConstraintLayout) rootView;

            id = R.id.indicator;
            PageIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.info;
            LinearLayoutCompat info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.monitoring;
            LinearLayoutCompat monitoring = ViewBindings.findChildViewById(rootView, id);
            if (monitoring == null) {
                break missingId;
            }

            id = R.id.order_card;
            AppCompatImageView orderCard = ViewBindings.findChildViewById(rootView, id);
            if (orderCard == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.rename;
            LinearLayoutCompat rename = ViewBindings.findChildViewById(rootView, id);
            if (rename == null) {
                break missingId;
            }

            id = R.id.reset_pin;
            LinearLayoutCompat resetPin = ViewBindings.findChildViewById(rootView, id);
            if (resetPin == null) {
                break missingId;
            }

            id = R.id.swiper;
            SwipeRefreshLayout swiper = ViewBindings.findChildViewById(rootView, id);
            if (swiper == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // By this point the root has already passed the cast into father, so this cast cannot
            // fail.
            return new FragmentCardsBinding((ConstraintLayout) rootView, addCard, appBar, appName,
                    background, block, defaultCard, delete, father, indicator, info, monitoring,
                    orderCard, pager, rename, resetPin, swiper, toolbar);
        }
        // Lookups run in field order, so when several IDs are missing the first one in that order
        // is reported; for example, with both pager and swiper absent, only pager appears in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Surfaces a missing required view as an unchecked exception when binding, rather than as
        // a null field read later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
