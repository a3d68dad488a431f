/*
 * Binds the views of the fragment_card_limit layout to typed public fields so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, both of which end in bind, or passes an already inflated root straight to bind. bind
 * resolves each required child by its ID in a fixed order and builds the holder only when all of
 * them are present. The first absent ID aborts the bind with an exception that names that
 * resource. The root must be a ConstraintLayout and is exposed both through getRoot and through
 * the father field.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FragmentCardLimitBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy returned by getRoot; bind stores the same object in father.
     */
    private final ConstraintLayout rootView;

    public final TextViewMedium amountType;

    public final AppBarLayout appBar;

    public final AppCompatImageView bkg;

    public final ConstraintLayout card;

    public final TextViewMedium cardAmount;

    public final TextViewMedium cardExpiration;

    public final TextViewMedium cardName;

    public final TextViewRegular cardNumber;

    public final TextViewRegular cardType2;

    public final ConstraintLayout faceBlock;

    /**
     * Not looked up by ID: bind fills it with the root view itself, so it is always the same
     * object as rootView.
     */
    public final ConstraintLayout father;

    public final AppCompatImageView icLock;

    public final AppCompatImageView icUzcard;

    public final AppCompatImageView options;

    public final RecyclerView recyclerView;

    public final TextViewRegular textStatus;

    public final Toolbar toolbar;

    public final TextViewMedium tvLock;

    public final CardView uzcardStatus;

    /**
     * Private, so instances come only from bind, and bind calls it only after every lookup has
     * returned a non-null view.
     */
    private FragmentCardLimitBinding(ConstraintLayout rootView, TextViewMedium amountType,
            AppBarLayout appBar, AppCompatImageView bkg, ConstraintLayout card,
            TextViewMedium cardAmount, TextViewMedium cardExpiration, TextViewMedium cardName,
            TextViewRegular cardNumber, TextViewRegular cardType2, ConstraintLayout faceBlock,
            ConstraintLayout father, AppCompatImageView icLock, AppCompatImageView icUzcard,
            AppCompatImageView options, RecyclerView recyclerView, TextViewRegular textStatus,
            Toolbar toolbar, TextViewMedium tvLock, CardView uzcardStatus) {
        this.rootView = rootView;
        this.amountType = amountType;
        this.appBar = appBar;
        this.bkg = bkg;
        this.card = card;
        this.cardAmount = cardAmount;
        this.cardExpiration = cardExpiration;
        this.cardName = cardName;
        this.cardNumber = cardNumber;
        this.cardType2 = cardType2;
        this.faceBlock = faceBlock;
        this.father = father;
        this.icLock = icLock;
        this.icUzcard = icUzcard;
        this.options = options;
        this.recyclerView = recyclerView;
        this.textStatus = textStatus;
        this.toolbar = toolbar;
        this.tvLock = tvLock;
        this.uzcardStatus = uzcardStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCardLimitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the inflater has no container from
        // which to build layout params for the root; the caller adds the view to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCardLimitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attach so the inflater returns the layout's own root rather than the
        // parent; attaching is done afterwards so that bind always receives that root.
        View root = inflater.inflate(R.layout.fragment_card_limit, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCardLimitBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out of it while id still holds the ID that was
        // not found, so the code after the block knows which view to report, and the return inside
        // the block is reached only when every lookup has succeeded.
        missingId: {
            id = R.id.amount_type;
            // findChildViewById searches below the root and returns null when nothing has this ID;
            // the typed assignment means a view of another class with this ID fails with a
            // ClassCastException instead of returning null.
            TextViewMedium amountType = ViewBindings.findChildViewById(rootView, id);
            if (amountType == null) {
                break missingId;
            }

            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.bkg;
            AppCompatImageView bkg = ViewBindings.findChildViewById(rootView, id);
            if (bkg == null) {
                break missingId;
            }

            id = R.id.card;
            ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.card_amount;
            TextViewMedium cardAmount = ViewBindings.findChildViewById(rootView, id);
            if (cardAmount == null) {
                break missingId;
            }

            id = R.id.card_expiration;
            TextViewMedium cardExpiration = ViewBindings.findChildViewById(rootView, id);
            if (cardExpiration == null) {
                break missingId;
            }

            id = R.id.card_name;
            TextViewMedium cardName = ViewBindings.findChildViewById(rootView, id);
            if (cardName == null) {
                break missingId;
            }

            id = R.id.card_number;
            TextViewRegular cardNumber = ViewBindings.findChildViewById(rootView, id);
            if (cardNumber == null) {
                break missingId;
            }

            id = R.id.card_type2;
            TextViewRegular cardType2 = ViewBindings.findChildViewById(rootView, id);
            if (cardType2 == null) {
                break missingId;
            }

            id = R.id.face_block;
            ConstraintLayout faceBlock = ViewBindings.findChildViewById(rootView, id);
            if (faceBlock == null) {
                break missingId;
            }

            // Reuses the root rather than looking it up, so no null check is needed. Because this
            // cast comes after the face_block check, a root that is not a ConstraintLayout and
            // also lacks amount_type reports the missing ID and is never cast.
            ConstraintLayout father = (ConstraintLayout) rootView;

            id = R.id.ic_lock;
            AppCompatImageView icLock = ViewBindings.findChildViewById(rootView, id);
            if (icLock == null) {
                break missingId;
            }

            id = R.id.ic_uzcard;
            AppCompatImageView icUzcard = ViewBindings.findChildViewById(rootView, id);
            if (icUzcard == null) {
                break missingId;
            }

            id = R.id.options;
            AppCompatImageView options = ViewBindings.findChildViewById(rootView, id);
            if (options == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textStatus;
            TextViewRegular textStatus = ViewBindings.findChildViewById(rootView, id);
            if (textStatus == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_lock;
            TextViewMedium tvLock = ViewBindings.findChildViewById(rootView, id);
            if (tvLock == null) {
                break missingId;
            }

            id = R.id.uzcard_status;
            CardView uzcardStatus = ViewBindings.findChildViewById(rootView, id);
            if (uzcardStatus == null) {
                break missingId;
            }

            // The second cast of the same root is always safe here, because the cast into father
            // has already succeeded.
            return new FragmentCardLimitBinding((ConstraintLayout) rootView, amountType, appBar,
                    bkg, card, cardAmount, cardExpiration, cardName, cardNumber, cardType2,
                    faceBlock, father, icLock, icUzcard, options, recyclerView, textStatus, toolbar,
                    tvLock, uzcardStatus);
        }
        // Converts the numeric ID left over from the failed step into its resource name for the
        // message. For example, if card_amount and tv_lock are both absent, the card_amount check
        // breaks first, so only card_amount is named.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view becomes an unchecked failure at bind time, before any caller can
        // read a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
