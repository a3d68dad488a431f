/*
 * Binds the fragment_my_cards_new layout to typed fields: a swipe-to-refresh container with a card
 * list, add and order controls, and an app bar with a toolbar and appName text. Both inflate
 * overloads build the tree and delegate to bind, which resolves eight children in a fixed order
 * and builds the binding through the private constructor. A missing child stops bind with a
 * NullPointerException that names its resource. The root itself must be a ConstraintLayout and is
 * shared by rootView and father.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

/**
 * Holds final references fixed at bind time, so the fields stay tied to the view tree this binding
 * was created from.
 */
public final class FragmentMyCardsNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final AppCompatImageView addCard;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextViewRegular appName;

    @NonNull
    public final RecyclerView cardsList;

    /**
     * Same object as the root returned by getRoot; bind fills it by casting rootView, not by an id
     * lookup.
     */
    @NonNull
    public final ConstraintLayout father;

    @NonNull
    public final AppCompatImageView orderCard;

    @NonNull
    public final SwipeRefreshLayout swiper;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private so that the only way to get an instance is bind, after every lookup has returned
     * non-null.
     */
    private FragmentMyCardsNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton addButton, @NonNull AppCompatImageView addCard,
            @NonNull AppBarLayout appBar, @NonNull TextViewRegular appName,
            @NonNull RecyclerView cardsList, @NonNull ConstraintLayout father,
            @NonNull AppCompatImageView orderCard, @NonNull SwipeRefreshLayout swiper,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.addCard = addCard;
        this.appBar = appBar;
        this.appName = appName;
        this.cardsList = cardsList;
        this.father = father;
        this.orderCard = orderCard;
        this.swiper = swiper;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyCardsNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the caller decides where the returned root
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyCardsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root instead of parent. parent still
        // supplies layout params, and attachment happens only through the addView below, which
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_my_cards_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyCardsNewBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks here with id still set to that lookup's id. Reaching the
        // return means all eight were found.
        missingId: {
            id = R.id.add_button;
            FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.addCard;
            AppCompatImageView addCard = ViewBindings.findChildViewById(rootView, id);
            if (addCard == null) {
                break missingId;
            }

            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.appName;
            TextViewRegular appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.cards_list;
            RecyclerView cardsList = ViewBindings.findChildViewById(rootView, id);
            if (cardsList == null) {
                break missingId;
            }

            // If the root is not a ConstraintLayout, this throws ClassCastException after the
            // first five lookups have already succeeded.
            ConstraintLayout father = (ConstraintLayout) rootView;

            id = R.id.order_card;
            AppCompatImageView orderCard = ViewBindings.findChildViewById(rootView, id);
            if (orderCard == null) {
                break missingId;
            }

            id = R.id.swiper;
            SwipeRefreshLayout swiper = ViewBindings.findChildViewById(rootView, id);
            if (swiper == null) {
                break missingId;
            }

            // The toolbar id comes from info.androidhive.barcode.R instead of the app's R class,
            // so the view is matched by that id value.
            id = info.androidhive.barcode.R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as father, so both fields reference the
            // same ConstraintLayout.
            return new FragmentMyCardsNewBinding((ConstraintLayout) rootView, addButton, addCard,
                    appBar, appName, cardsList, father, orderCard, swiper, toolbar);
        }
        // For example, if swiper is missing, id is R.id.swiper and getResourceName gives a
        // package:id/swiper name for the message. Later lookups never run, so only the first
        // missing view in order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
