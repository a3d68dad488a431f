/*
 * Turns the dialog_rate_app layout into a binding with typed fields for two action labels, a
 * label, a Lottie animation view, a title-like text and the ConstraintLayout root, which is also
 * exposed as father. Either inflate method creates the tree and delegates to bind. bind resolves
 * rate_now, remind_later, rename_et_layout, transfer_success_lottie and tv_rename in that fixed
 * order. It returns the binding only when all five are present and otherwise throws, naming the
 * first absent id.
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
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class DialogRateAppBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, kept as a separate public field so that callers can address the
     * root by its id name.
     */
    @NonNull
    public final ConstraintLayout father;

    @NonNull
    public final TextViewMedium rateNow;

    @NonNull
    public final TextViewMedium remindLater;

    @NonNull
    public final TextViewRegular renameEtLayout;

    /**
     * Animation view found by id like the others; a layout without it makes the whole bind fail
     * rather than leaving this field null.
     */
    @NonNull
    public final LottieAnimationView transferSuccessLottie;

    @NonNull
    public final TextViewMedium tvRename;

    private DialogRateAppBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout father, @NonNull TextViewMedium rateNow,
            @NonNull TextViewMedium remindLater, @NonNull TextViewRegular renameEtLayout,
            @NonNull LottieAnimationView transferSuccessLottie,
            @NonNull TextViewMedium tvRename) {
        this.rootView = rootView;
        this.father = father;
        this.rateNow = rateNow;
        this.remindLater = remindLater;
        this.renameEtLayout = renameEtLayout;
        this.transferSuccessLottie = transferSuccessLottie;
        this.tvRename = tvRename;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the ConstraintLayout root; any attaching
        // happens in the next step.
        View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to ConstraintLayout before any lookup, so a root of another type fails with
     * ClassCastException before any id is checked.
     */
    @NonNull
    public static DialogRateAppBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error below can name the missing one.
        ConstraintLayout father = (ConstraintLayout) rootView;
        int id;
        missingId: {
            id = R.id.rate_now;
            TextViewMedium rateNow = ViewBindings.findChildViewById(rootView, id);
            if (rateNow == null) {
                // With rate_now present but remind_later absent, the break happens at the next
                // check with id equal to R.id.remind_later, which is the name reported below.
                break missingId;
            }

            id = R.id.remind_later;
            TextViewMedium remindLater = ViewBindings.findChildViewById(rootView, id);
            if (remindLater == null) {
                break missingId;
            }

            id = R.id.rename_et_layout;
            TextViewRegular renameEtLayout = ViewBindings.findChildViewById(rootView, id);
            if (renameEtLayout == null) {
                break missingId;
            }

            id = R.id.transfer_success_lottie;
            LottieAnimationView transferSuccessLottie = ViewBindings.findChildViewById(rootView, id);
            if (transferSuccessLottie == null) {
                break missingId;
            }

            id = R.id.tv_rename;
            TextViewMedium tvRename = ViewBindings.findChildViewById(rootView, id);
            if (tvRename == null) {
                break missingId;
            }

            // The same root is passed twice, once as rootView and once as father.
            return new DialogRateAppBinding((ConstraintLayout) rootView, father, rateNow,
                    remindLater, renameEtLayout, transferSuccessLottie, tvRename);
        }
        // Only reached through a break, so id is always the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
