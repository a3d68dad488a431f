/*
 * Wraps the dialog_payment_details layout so that its LinearLayoutCompat root and three blocks can
 * be reached as typed fields instead of repeated id lookups. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an already inflated view
 * straight to bind. bind looks up block_add_to_templates, block_save_check and block_share beneath
 * the root in that order. It builds the instance only when all three are found, and otherwise
 * throws with the name of the first id that was absent.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;

public final class DialogPaymentDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat blockAddToTemplates;

    @NonNull
    public final LinearLayoutCompat blockSaveCheck;

    @NonNull
    public final LinearLayoutCompat blockShare;

    /**
     * Holds the root view cast to LinearLayoutCompat, so it is the same object that getRoot
     * returns.
     */
    @NonNull
    public final LinearLayoutCompat container;

    private DialogPaymentDetailsBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat blockAddToTemplates,
            @NonNull LinearLayoutCompat blockSaveCheck, @NonNull LinearLayoutCompat blockShare,
            @NonNull LinearLayoutCompat container) {
        this.rootView = rootView;
        this.blockAddToTemplates = blockAddToTemplates;
        this.blockSaveCheck = blockSaveCheck;
        this.blockShare = blockShare;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the layout root gets no parent layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets a non-null parent supply layout params, while inflate returns
        // the layout root itself rather than parent, which is the view bind expects.
        View root = inflater.inflate(R.layout.dialog_payment_details, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPaymentDetailsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error below can name the missing one.
        int id;
        missingId: {
            id = R.id.block_add_to_templates;
            LinearLayoutCompat blockAddToTemplates = ViewBindings.findChildViewById(rootView, id);
            if (blockAddToTemplates == null) {
                // Leaving the block here keeps id set to this lookup; if block_add_to_templates is
                // found but block_save_check is not, the message below names block_save_check and
                // block_share is never searched.
                break missingId;
            }

            id = R.id.block_save_check;
            LinearLayoutCompat blockSaveCheck = ViewBindings.findChildViewById(rootView, id);
            if (blockSaveCheck == null) {
                break missingId;
            }

            id = R.id.block_share;
            LinearLayoutCompat blockShare = ViewBindings.findChildViewById(rootView, id);
            if (blockShare == null) {
                break missingId;
            }

            // The cast comes after all lookups succeed, so a root of another type only throws
            // ClassCastException once every id has been found.
            LinearLayoutCompat container = (LinearLayoutCompat) rootView;

            return new DialogPaymentDetailsBinding((LinearLayoutCompat) rootView,
                    blockAddToTemplates, blockSaveCheck, blockShare, container);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
