/*
 * Connects item_bottom_dialog_with_image, a ConstraintLayout holding an icImg image and a
 * tvRateName text, to typed fields. bind takes the root directly as fatherBottomDialogItem, then
 * looks up the two children, so only those two can raise the missing-view exception. Both inflate
 * overloads reach the same bind after building the tree.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class ItemBottomDialogWithImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind assigns it by casting the root, so listeners or padding set on
     * it also apply to getRoot.
     */
    @NonNull
    public final ConstraintLayout fatherBottomDialogItem;

    @NonNull
    public final AppCompatImageView icImg;

    @NonNull
    public final TextViewRegular tvRateName;

    private ItemBottomDialogWithImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout fatherBottomDialogItem, @NonNull AppCompatImageView icImg,
            @NonNull TextViewRegular tvRateName) {
        this.rootView = rootView;
        this.fatherBottomDialogItem = fatherBottomDialogItem;
        this.icImg = icImg;
        this.tvRateName = tvRateName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBottomDialogWithImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBottomDialogWithImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes only the root's layout params; attaching is left to addView, which
        // throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_bottom_dialog_with_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBottomDialogWithImageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Assigned before any id is stored, so it cannot trigger the break; a root of another
            // type throws ClassCastException instead.
            ConstraintLayout fatherBottomDialogItem = (ConstraintLayout) rootView;

            id = R.id.ic_img;
            AppCompatImageView icImg = ViewBindings.findChildViewById(rootView, id);
            if (icImg == null) {
                break missingId;
            }

            id = R.id.tv_rate_name;
            TextViewRegular tvRateName = ViewBindings.findChildViewById(rootView, id);
            if (tvRateName == null) {
                break missingId;
            }

            return new ItemBottomDialogWithImageBinding((ConstraintLayout) rootView,
                    fatherBottomDialogItem, icImg, tvRateName);
        }
        // id holds ic_img or tv_rate_name, whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
