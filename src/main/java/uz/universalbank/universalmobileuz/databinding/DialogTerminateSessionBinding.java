/*
 * Binds the dialog_terminate_session layout to typed fields: cancel_tv, delete_tv,
 * rename_et_layout, tv_rename and the ConstraintLayout root, which is also exposed as father.
 * Either inflate method creates the view tree and delegates to bind. bind resolves the four ids
 * beneath the root in that order. It builds the binding only when all are found, and otherwise
 * throws with the name of the first id that was missing.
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

public final class DialogTerminateSessionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextViewMedium cancelTv;

    @NonNull
    public final TextViewMedium deleteTv;

    /**
     * Refers to the same instance as rootView, so father and getRoot can be used interchangeably.
     */
    @NonNull
    public final ConstraintLayout father;

    @NonNull
    public final TextViewRegular renameEtLayout;

    @NonNull
    public final TextViewMedium tvRename;

    private DialogTerminateSessionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextViewMedium cancelTv, @NonNull TextViewMedium deleteTv,
            @NonNull ConstraintLayout father, @NonNull TextViewRegular renameEtLayout,
            @NonNull TextViewMedium tvRename) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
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
    public static DialogTerminateSessionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTerminateSessionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root even when parent is non-null,
        // so bind always receives the ConstraintLayout.
        View root = inflater.inflate(R.layout.dialog_terminate_session, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true makes this throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTerminateSessionBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error below can name the missing one.
        int id;
        missingId: {
            id = R.id.cancel_tv;
            TextViewMedium cancelTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelTv == null) {
                // cancel_tv is checked first; if it and delete_tv are both missing, only cancel_tv
                // is named.
                break missingId;
            }

            id = R.id.delete_tv;
            TextViewMedium deleteTv = ViewBindings.findChildViewById(rootView, id);
            if (deleteTv == null) {
                break missingId;
            }

            // The root is cast only after both labels are found, so a root of the wrong type is
            // detected only once those lookups succeed.
            ConstraintLayout father = (ConstraintLayout) rootView;

            id = R.id.rename_et_layout;
            TextViewRegular renameEtLayout = ViewBindings.findChildViewById(rootView, id);
            if (renameEtLayout == null) {
                // A missing rename_et_layout stops the search with id at R.id.rename_et_layout,
                // and tv_rename is skipped.
                break missingId;
            }

            id = R.id.tv_rename;
            TextViewMedium tvRename = ViewBindings.findChildViewById(rootView, id);
            if (tvRename == null) {
                break missingId;
            }

            return new DialogTerminateSessionBinding((ConstraintLayout) rootView, cancelTv, deleteTv,
                    father, renameEtLayout, tvRename);
        }
        // id is the lookup that returned null, resolved here to its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
