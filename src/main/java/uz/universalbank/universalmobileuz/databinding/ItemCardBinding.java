/*
 * Connects item_card, a ConstraintLayout root, to fifteen child views. These are eight text views
 * (amountType, cardAmount, cardExpiration, cardName, cardNumber, cardType, textStatus, tvLock),
 * three images (bkg, icLock, icUzcard), two CardViews (cardview, uzcardStatus) and two inner
 * ConstraintLayouts (faceBlock, father). inflate builds the tree and calls bind. bind looks up
 * each child by id in declaration order and constructs the binding only when all fifteen exist.
 * The first absent child ends the search with a NullPointerException naming it.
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

public final class ItemCardBinding implements ViewBinding {
    /**
     * The outer ConstraintLayout, distinct from father and faceBlock, which are found inside it by
     * id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextViewMedium amountType;

    @NonNull
    public final AppCompatImageView bkg;

    @NonNull
    public final TextViewMedium cardAmount;

    @NonNull
    public final TextViewRegular cardExpiration;

    @NonNull
    public final TextViewMedium cardName;

    @NonNull
    public final TextViewRegular cardNumber;

    @NonNull
    public final TextViewRegular cardType;

    @NonNull
    public final CardView cardview;

    @NonNull
    public final ConstraintLayout faceBlock;

    /**
     * This father is a child ConstraintLayout found by id, so it and getRoot are different
     * objects.
     */
    @NonNull
    public final ConstraintLayout father;

    @NonNull
    public final AppCompatImageView icLock;

    @NonNull
    public final AppCompatImageView icUzcard;

    /**
     * Its id is textStatus, written in camelCase in the layout unlike the snake_case ids around
     * it, so the field name equals the id.
     */
    @NonNull
    public final TextViewRegular textStatus;

    @NonNull
    public final TextViewMedium tvLock;

    @NonNull
    public final CardView uzcardStatus;

    /**
     * Arguments follow the alphabetical field order after rootView, and bind passes them in the
     * same order. Swapping two of one type, such as cardNumber and cardType, would still compile
     * but bind the wrong views.
     */
    private ItemCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextViewMedium amountType, @NonNull AppCompatImageView bkg,
            @NonNull TextViewMedium cardAmount, @NonNull TextViewRegular cardExpiration,
            @NonNull TextViewMedium cardName, @NonNull TextViewRegular cardNumber,
            @NonNull TextViewRegular cardType, @NonNull CardView cardview,
            @NonNull ConstraintLayout faceBlock, @NonNull ConstraintLayout father,
            @NonNull AppCompatImageView icLock, @NonNull AppCompatImageView icUzcard,
            @NonNull TextViewRegular textStatus, @NonNull TextViewMedium tvLock,
            @NonNull CardView uzcardStatus) {
        this.rootView = rootView;
        this.amountType = amountType;
        this.bkg = bkg;
        this.cardAmount = cardAmount;
        this.cardExpiration = cardExpiration;
        this.cardName = cardName;
        this.cardNumber = cardNumber;
        this.cardType = cardType;
        this.cardview = cardview;
        this.faceBlock = faceBlock;
        this.father = father;
        this.icLock = icLock;
        this.icUzcard = icUzcard;
        this.textStatus = textStatus;
        this.tvLock = tvLock;
        this.uzcardStatus = uzcardStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached card view with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes only the root's layout params; addView below attaches the root when
        // asked, and throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Fifteen lookups follow, each setting id first. If card_name were absent, the first
            // four would succeed, the fifth would break with id equal to R.id.card_name, and the
            // message would name that entry.
            id = R.id.amount_type;
            TextViewMedium amountType = ViewBindings.findChildViewById(rootView, id);
            if (amountType == null) {
                break missingId;
            }

            id = R.id.bkg;
            AppCompatImageView bkg = ViewBindings.findChildViewById(rootView, id);
            if (bkg == null) {
                break missingId;
            }

            id = R.id.card_amount;
            TextViewMedium cardAmount = ViewBindings.findChildViewById(rootView, id);
            if (cardAmount == null) {
                break missingId;
            }

            id = R.id.card_expiration;
            TextViewRegular cardExpiration = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.card_type;
            TextViewRegular cardType = ViewBindings.findChildViewById(rootView, id);
            if (cardType == null) {
                break missingId;
            }

            // Both CardView children are checked separately, so a layout that keeps uzcard_status
            // but drops cardview still fails here.
            id = R.id.cardview;
            CardView cardview = ViewBindings.findChildViewById(rootView, id);
            if (cardview == null) {
                break missingId;
            }

            id = R.id.face_block;
            ConstraintLayout faceBlock = ViewBindings.findChildViewById(rootView, id);
            if (faceBlock == null) {
                break missingId;
            }

            id = R.id.father;
            ConstraintLayout father = ViewBindings.findChildViewById(rootView, id);
            if (father == null) {
                break missingId;
            }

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

            id = R.id.textStatus;
            TextViewRegular textStatus = ViewBindings.findChildViewById(rootView, id);
            if (textStatus == null) {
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

            // Reached only after every lookup returned non-null, so each field of the binding is
            // set; a root that is not a ConstraintLayout throws ClassCastException here.
            return new ItemCardBinding((ConstraintLayout) rootView, amountType, bkg, cardAmount, cardExpiration, cardName, cardNumber, cardType, cardview, faceBlock, father, icLock, icUzcard, textStatus, tvLock, uzcardStatus);
        }
        // getResourceName gives the package:type/entry form of id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
