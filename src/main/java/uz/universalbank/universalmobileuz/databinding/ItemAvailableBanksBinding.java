/*
 * Wraps the item_available_banks layout: a ConstraintLayout root holding a bankLogo image, a
 * father CardView, a percent text and a title text. inflate produces the tree and passes it to
 * bind. bind finds all four children in order and builds the binding, or stops at the first absent
 * one and throws a NullPointerException naming it. getRoot gives the outer ConstraintLayout for
 * placing in a container.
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

public final class ItemAvailableBanksBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bankLogo;

    /**
     * Here father is a child CardView found by lookup, so it is a different object from the one
     * getRoot returns.
     */
    @NonNull
    public final CardView father;

    @NonNull
    public final TextViewRegular percent;

    @NonNull
    public final TextViewMedium title;

    private ItemAvailableBanksBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView bankLogo, @NonNull CardView father,
            @NonNull TextViewRegular percent, @NonNull TextViewMedium title) {
        this.rootView = rootView;
        this.bankLogo = bankLogo;
        this.father = father;
        this.percent = percent;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAvailableBanksBinding inflate(@NonNull LayoutInflater inflater) {
        // Equal to inflate(inflater, null, false): the root is detached and gets no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAvailableBanksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_available_banks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAvailableBanksBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.bank_logo;
            AppCompatImageView bankLogo = ViewBindings.findChildViewById(rootView, id);
            if (bankLogo == null) {
                break missingId;
            }

            // If the layout lacked this view, the break would leave id equal to R.id.father, and
            // the exception message would name that entry.
            id = R.id.father;
            CardView father = ViewBindings.findChildViewById(rootView, id);
            if (father == null) {
                break missingId;
            }

            id = R.id.percent;
            TextViewRegular percent = ViewBindings.findChildViewById(rootView, id);
            if (percent == null) {
                break missingId;
            }

            id = R.id.title;
            TextViewMedium title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemAvailableBanksBinding((ConstraintLayout) rootView, bankLogo, father, percent, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind or inflate never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
