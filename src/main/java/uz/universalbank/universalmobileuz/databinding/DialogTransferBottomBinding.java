/*
 * Binds the dialog_transfer_bottom layout, whose root is a LinearLayoutCompat, to a header text
 * view, a RecyclerView and the root itself, which is exposed as father. inflate creates the tree
 * and passes its root to bind. bind looks up header and then transfers_list beneath the root, and
 * throws naming the first id that is absent.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;

public final class DialogTransferBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Same instance as rootView, so father and getRoot refer to one view.
     */
    @NonNull
    public final LinearLayoutCompat father;

    @NonNull
    public final TextViewMedium header;

    /**
     * Only the view is exposed; bind sets neither an adapter nor a layout manager on it.
     */
    @NonNull
    public final RecyclerView transfersList;

    private DialogTransferBottomBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat father, @NonNull TextViewMedium header,
            @NonNull RecyclerView transfersList) {
        this.rootView = rootView;
        this.father = father;
        this.header = header;
        this.transfersList = transfersList;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTransferBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTransferBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes inflate return the LinearLayoutCompat root rather than
        // parent.
        View root = inflater.inflate(R.layout.dialog_transfer_bottom, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to LinearLayoutCompat before any lookup, so a root of another type throws
     * ClassCastException before header is checked.
     */
    @NonNull
    public static DialogTransferBottomBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error below can name the missing one.
        LinearLayoutCompat father = (LinearLayoutCompat) rootView;
        int id;
        missingId: {
            id = R.id.header;
            TextViewMedium header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                // If header is missing, transfers_list is never searched and the error names
                // header.
                break missingId;
            }

            id = R.id.transfers_list;
            RecyclerView transfersList = ViewBindings.findChildViewById(rootView, id);
            if (transfersList == null) {
                break missingId;
            }

            return new DialogTransferBottomBinding((LinearLayoutCompat) rootView, father, header,
                    transfersList);
        }
        // Converts the failed lookup's id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
