/*
 * Binds the dialog_success_payment layout to a text view, a Lottie animation view and the
 * ConstraintLayout root, which is also exposed as father. inflate creates the tree and passes its
 * root to bind. bind looks up success_text and then transfer_success_lottie beneath the root, and
 * throws with the resource name of the first one it cannot find.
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

import com.airbnb.lottie.LottieAnimationView;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;

public final class DialogSuccessPaymentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView and as what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout father;

    @NonNull
    public final TextViewMedium successText;

    @NonNull
    public final LottieAnimationView transferSuccessLottie;

    private DialogSuccessPaymentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout father, @NonNull TextViewMedium successText,
            @NonNull LottieAnimationView transferSuccessLottie) {
        this.rootView = rootView;
        this.father = father;
        this.successText = successText;
        this.transferSuccessLottie = transferSuccessLottie;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSuccessPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSuccessPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes inflate return the layout root rather than parent, which is
        // what bind casts and searches.
        View root = inflater.inflate(R.layout.dialog_success_payment, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind casts the root before the labeled block, so a root that is not a ConstraintLayout fails
     * with ClassCastException before either id is checked.
     */
    @NonNull
    public static DialogSuccessPaymentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error below can name the missing one.
        ConstraintLayout father = (ConstraintLayout) rootView;
        int id;
        missingId: {
            id = R.id.success_text;
            TextViewMedium successText = ViewBindings.findChildViewById(rootView, id);
            if (successText == null) {
                // If success_text is absent, the animation view is not searched and the error
                // names success_text.
                break missingId;
            }

            id = R.id.transfer_success_lottie;
            LottieAnimationView transferSuccessLottie = ViewBindings.findChildViewById(rootView, id);
            if (transferSuccessLottie == null) {
                break missingId;
            }

            // Both remaining lookups succeeded here, so every constructor argument is non-null.
            return new DialogSuccessPaymentBinding((ConstraintLayout) rootView, father, successText,
                    transferSuccessLottie);
        }
        // Turns the failed numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
