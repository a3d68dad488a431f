/*
 * Gives typed access to the dialog_set_primary_card layout: cancel_tv, make_primary, title,
 * tv_rename and the ConstraintLayout root, which is also exposed as father. Both inflate methods
 * funnel into bind, which finds each id beneath the root in that order. bind returns a binding
 * only when every view is present. When a view is missing, it throws with the name of the first id
 * that could not be found.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class DialogSetPrimaryCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextViewMedium cancelTv;

    /**
     * Same instance as rootView, exposed under the root's id name.
     */
    @NonNull
    public final ConstraintLayout father;

    @NonNull
    public final TextViewMedium makePrimary;

    @NonNull
    public final TextViewRegular title;

    @NonNull
    public final TextViewMedium tvRename;

    private DialogSetPrimaryCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextViewMedium cancelTv, @NonNull ConstraintLayout father,
            @NonNull TextViewMedium makePrimary, @NonNull TextViewRegular title,
            @NonNull TextViewMedium tvRename) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.father = father;
        this.makePrimary = makePrimary;
        this.title = title;
        this.tvRename = tvRename;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSetPrimaryCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree with no parent, so the root is left detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSetPrimaryCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root even if parent is non-null;
        // attaching is done below.
        View root = inflater.inflate(R.layout.dialog_set_primary_card, parent, false);
        if (attachToParent) {
            // Precondition: parent is non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSetPrimaryCardBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error below can name the missing one.
        int id;
        missingId: {
            id = R.id.cancel_tv;
            TextViewMedium cancelTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelTv == null) {
                // Because cancel_tv is the first lookup, its absence is reported before any other
                // missing view and before the root is cast.
                break missingId;
            }

            // The cast sits after the cancel_tv check, so a wrong root type with cancel_tv present
            // throws ClassCastException here.
            ConstraintLayout father = (ConstraintLayout) rootView;

            id = R.id.make_primary;
            TextViewMedium makePrimary = ViewBindings.findChildViewById(rootView, id);
            if (makePrimary == null) {
                break missingId;
            }

            id = R.id.title;
            TextViewRegular title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                // A missing title leaves id at R.id.title, and tv_rename is never looked up.
                break missingId;
            }

            id = R.id.tv_rename;
            TextViewMedium tvRename = ViewBindings.findChildViewById(rootView, id);
            if (tvRename == null) {
                break missingId;
            }

            return new DialogSetPrimaryCardBinding((ConstraintLayout) rootView, cancelTv, father,
                    makePrimary, title, tvRename);
        }
        // id is whichever lookup returned null; getResourceName makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
