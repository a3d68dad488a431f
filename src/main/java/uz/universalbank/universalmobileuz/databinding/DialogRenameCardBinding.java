/*
 * Binds the dialog_rename_card layout to typed fields: a TextInputEditText, a TextInputLayout,
 * three TextViewMedium labels and the ConstraintLayout root, which is also exposed as father.
 * inflate creates the tree, attaches it to parent only when asked, and then calls bind. bind
 * resolves cancel_tv, card_name, phone_number_layout, rename_tv and tv_rename in that order
 * beneath the root. If any of them cannot be found, it stops at the first one and throws an
 * exception that names it.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;

public final class DialogRenameCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextViewMedium cancelTv;

    /**
     * Editable input field; its text is read and written by callers, since this class only exposes
     * the view.
     */
    @NonNull
    public final TextInputEditText cardName;

    /**
     * The root view again, cast to ConstraintLayout; getRoot returns this same instance.
     */
    @NonNull
    public final ConstraintLayout father;

    @NonNull
    public final TextInputLayout phoneNumberLayout;

    @NonNull
    public final TextViewMedium renameTv;

    @NonNull
    public final TextViewMedium tvRename;

    private DialogRenameCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextViewMedium cancelTv, @NonNull TextInputEditText cardName,
            @NonNull ConstraintLayout father, @NonNull TextInputLayout phoneNumberLayout,
            @NonNull TextViewMedium renameTv, @NonNull TextViewMedium tvRename) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.cardName = cardName;
        this.father = father;
        this.phoneNumberLayout = phoneNumberLayout;
        this.renameTv = renameTv;
        this.tvRename = tvRename;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRenameCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRenameCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes inflate return the ConstraintLayout root rather than parent,
        // which is what bind requires.
        View root = inflater.inflate(R.layout.dialog_rename_card, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or it throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRenameCardBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error below can name the missing one.
        int id;
        missingId: {
            id = R.id.cancel_tv;
            TextViewMedium cancelTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.card_name;
            TextInputEditText cardName = ViewBindings.findChildViewById(rootView, id);
            if (cardName == null) {
                // A missing card_name stops the search here, so phone_number_layout and later ids
                // are not checked and only card_name is named.
                break missingId;
            }

            // The cast happens only after cancel_tv and card_name are found, so a root of the
            // wrong type with those views missing reports the id rather than a ClassCastException.
            ConstraintLayout father = (ConstraintLayout) rootView;

            id = R.id.phone_number_layout;
            TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberLayout == null) {
                break missingId;
            }

            id = R.id.rename_tv;
            TextViewMedium renameTv = ViewBindings.findChildViewById(rootView, id);
            if (renameTv == null) {
                // Order matters for the message: if rename_tv and tv_rename are both absent, only
                // rename_tv is reported.
                break missingId;
            }

            id = R.id.tv_rename;
            TextViewMedium tvRename = ViewBindings.findChildViewById(rootView, id);
            if (tvRename == null) {
                break missingId;
            }

            return new DialogRenameCardBinding((ConstraintLayout) rootView, cancelTv, cardName,
                    father, phoneNumberLayout, renameTv, tvRename);
        }
        // Converts the numeric id of the failed lookup into its full resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
