/*
 * Binds the views of the fragment_monitroing_info layout to typed fields so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each required child by id in a fixed order and hands them all to the private
 * constructor. The first id that is not found stops the lookups and is reported by resource name
 * in a NullPointerException, so a returned binding never has a null field. The root must be a
 * ConstraintLayout and is reachable both through getRoot and through the father field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the views
 * it was built with even if the tree is later changed.
 */
public final class FragmentMonitroingInfoBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; it is the same object as father.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextViewMedium amount;

    @NonNull
    public final LinearLayoutCompat amountLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialButton btncheck;

    @NonNull
    public final TextViewMedium cardNumber;

    @NonNull
    public final LinearLayoutCompat cardNumberLayout;

    @NonNull
    public final RecyclerView content;

    @NonNull
    public final TextViewMedium date;

    /**
     * Not looked up by id: bind assigns the root view itself here, so father and getRoot() return
     * one object.
     */
    @NonNull
    public final ConstraintLayout father;

    @NonNull
    public final AppCompatImageView icService;

    @NonNull
    public final LinearLayoutCompat l3;

    @NonNull
    public final TextViewMedium location;

    @NonNull
    public final LinearLayoutCompat locationText;

    @NonNull
    public final TextViewMedium name;

    @NonNull
    public final TextViewMedium terminal;

    @NonNull
    public final LinearLayoutCompat terminalText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextViewMedium transactionId;

    @NonNull
    public final TextViewMedium type;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentMonitroingInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextViewMedium amount, @NonNull LinearLayoutCompat amountLayout,
            @NonNull AppBarLayout appBar, @NonNull MaterialButton btncheck,
            @NonNull TextViewMedium cardNumber, @NonNull LinearLayoutCompat cardNumberLayout,
            @NonNull RecyclerView content, @NonNull TextViewMedium date,
            @NonNull ConstraintLayout father, @NonNull AppCompatImageView icService,
            @NonNull LinearLayoutCompat l3, @NonNull TextViewMedium location,
            @NonNull LinearLayoutCompat locationText, @NonNull TextViewMedium name,
            @NonNull TextViewMedium terminal, @NonNull LinearLayoutCompat terminalText,
            @NonNull Toolbar toolbar, @NonNull TextViewMedium transactionId,
            @NonNull TextViewMedium type) {
        this.rootView = rootView;
        this.amount = amount;
        this.amountLayout = amountLayout;
        this.appBar = appBar;
        this.btncheck = btncheck;
        this.cardNumber = cardNumber;
        this.cardNumberLayout = cardNumberLayout;
        this.content = content;
        this.date = date;
        this.father = father;
        this.icService = icService;
        this.l3 = l3;
        this.location = location;
        this.locationText = locationText;
        this.name = name;
        this.terminal = terminal;
        this.terminalText = terminalText;
        this.toolbar = toolbar;
        this.transactionId = transactionId;
        this.type = type;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMonitroingInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMonitroingInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false even when attaching is requested. parent then only supplies
        // layout params, and inflate returns the layout's own ConstraintLayout rather than parent,
        // which bind needs for its root cast.
        View root = inflater.inflate(R.layout.fragment_monitroing_info, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMonitroingInfoBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed.
        int id;
        // Each lookup breaks out of this block on null. Falling through means all nineteen
        // looked-up views were found, and the block ends in the return.
        missingId: {
            id = R.id.amount;
            TextViewMedium amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.amount_layout;
            LinearLayoutCompat amountLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountLayout == null) {
                break missingId;
            }

            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.btncheck;
            MaterialButton btncheck = ViewBindings.findChildViewById(rootView, id);
            if (btncheck == null) {
                break missingId;
            }

            id = R.id.card_number;
            TextViewMedium cardNumber = ViewBindings.findChildViewById(rootView, id);
            if (cardNumber == null) {
                break missingId;
            }

            id = R.id.card_number_layout;
            LinearLayoutCompat cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberLayout == null) {
                break missingId;
            }

            id = R.id.content;
            RecyclerView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.date;
            TextViewMedium date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            // If the root is not a ConstraintLayout this throws ClassCastException, not the
            // missing-view exception, and only after the eight lookups above have succeeded.
            ConstraintLayout father = (ConstraintLayout) rootView;

            id = R.id.ic_service;
            AppCompatImageView icService = ViewBindings.findChildViewById(rootView, id);
            if (icService == null) {
                break missingId;
            }

            id = R.id.l3;
            LinearLayoutCompat l3 = ViewBindings.findChildViewById(rootView, id);
            if (l3 == null) {
                break missingId;
            }

            id = R.id.location;
            TextViewMedium location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }

            id = R.id.location_text;
            LinearLayoutCompat locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            id = R.id.name;
            TextViewMedium name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.terminal;
            TextViewMedium terminal = ViewBindings.findChildViewById(rootView, id);
            if (terminal == null) {
                break missingId;
            }

            id = R.id.terminal_text;
            LinearLayoutCompat terminalText = ViewBindings.findChildViewById(rootView, id);
            if (terminalText == null) {
                break missingId;
            }

            // Uses the toolbar id from the info.androidhive.barcode R class rather than this app's
            // R, so the toolbar in this layout is matched by that id value.
            id = info.androidhive.barcode.R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.transaction_id;
            TextViewMedium transactionId = ViewBindings.findChildViewById(rootView, id);
            if (transactionId == null) {
                break missingId;
            }

            id = R.id.type;
            TextViewMedium type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            // The same root reference is passed twice, once as rootView and once as father.
            return new FragmentMonitroingInfoBinding((ConstraintLayout) rootView, amount,
                    amountLayout, appBar, btncheck, cardNumber, cardNumberLayout, content, date,
                    father, icService, l3, location, locationText, name, terminal, terminalText,
                    toolbar, transactionId, type);
        }
        // Reached only through a break. For example, if transaction_id is absent, id still holds
        // R.id.transaction_id and the message ends with its name in package:id/transaction_id
        // form. Only the first missing view in lookup order is reported, even if others are also
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
