/*
 * Holds typed references to the fab CardView and icon image of the item_add_saved_payment layout,
 * whose root is a LinearLayoutCompat. inflate builds the tree and hands it to bind. bind looks up
 * both children by id and returns a binding only when both exist; otherwise it throws with the
 * missing id's resource name.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;

public final class ItemAddSavedPaymentBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final CardView fab;

    @NonNull
    public final AppCompatImageView icon;

    private ItemAddSavedPaymentBinding(@NonNull LinearLayoutCompat rootView, @NonNull CardView fab,
            @NonNull AppCompatImageView icon) {
        this.rootView = rootView;
        this.fab = fab;
        this.icon = icon;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddSavedPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddSavedPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the root stays the bound view. If attachment is
        // requested, the parent gets the root through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_add_saved_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddSavedPaymentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.fab;
            CardView fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The cast assumes the layout's root type; a different root throws ClassCastException
            // here.
            return new ItemAddSavedPaymentBinding((LinearLayoutCompat) rootView, fab, icon);
        }
        // Reached only by break, with id holding the absent view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
