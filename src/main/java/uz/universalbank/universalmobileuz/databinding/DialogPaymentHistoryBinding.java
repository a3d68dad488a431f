/*
 * Binds the dialog_payment_history layout, whose root is a ConstraintLayout, to typed fields for
 * delete_tv, rename_et_layout, tv_rename and the root itself, which is exposed as father. inflate
 * builds the view tree, attaching it only on request, and hands the layout root to bind. bind
 * resolves the three ids in that order beneath the root. It fails fast with a NullPointerException
 * that names the first one it cannot find.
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

public final class DialogPaymentHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextViewMedium deleteTv;

    /**
     * Refers to the same object as rootView, so father and getRoot can be used interchangeably.
     */
    @NonNull
    public final ConstraintLayout father;

    @NonNull
    public final TextViewRegular renameEtLayout;

    @NonNull
    public final TextViewMedium tvRename;

    private DialogPaymentHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextViewMedium deleteTv, @NonNull ConstraintLayout father,
            @NonNull TextViewRegular renameEtLayout, @NonNull TextViewMedium tvRename) {
        this.rootView = rootView;
        this.deleteTv = deleteTv;
        this.father = father;
        this.renameEtLayout = renameEtLayout;
        this.tvRename = tvRename;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root even when parent is given, so bind
        // always gets the ConstraintLayout and never the parent.
        View root = inflater.inflate(R.layout.dialog_payment_history, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPaymentHistoryBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error below can name the missing one.
        int id;
        missingId: {
            id = R.id.delete_tv;
            TextViewMedium deleteTv = ViewBindings.findChildViewById(rootView, id);
            if (deleteTv == null) {
                // delete_tv is checked first, so if it is absent the error names it even when
                // later views are missing too.
                break missingId;
            }

            // Because the cast runs only after delete_tv is found, a root that lacks delete_tv
            // reports the missing id instead of a ClassCastException.
            ConstraintLayout father = (ConstraintLayout) rootView;

            id = R.id.rename_et_layout;
            TextViewRegular renameEtLayout = ViewBindings.findChildViewById(rootView, id);
            if (renameEtLayout == null) {
                break missingId;
            }

            id = R.id.tv_rename;
            TextViewMedium tvRename = ViewBindings.findChildViewById(rootView, id);
            if (tvRename == null) {
                break missingId;
            }

            return new DialogPaymentHistoryBinding((ConstraintLayout) rootView, deleteTv, father,
                    renameEtLayout, tvRename);
        }
        // id still holds the lookup that failed; for example, a missing tv_rename leaves id equal
        // to R.id.tv_rename here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
