/*
 * Connects item_branches, whose root is a CardView, to four children: father, icon, name and
 * tvDistance. All four are found by id lookup; none is taken by cast. inflate builds the tree and
 * calls bind. bind returns a binding only when every child exists, and otherwise throws with the
 * first missing id's name.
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
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewBold;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class ItemBranchesBinding implements ViewBinding {
    /**
     * Exposed through getRoot as a CardView; this is the view to hand to a parent or adapter.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Found as a child by id, so it is a separate view from the CardView root.
     */
    @NonNull
    public final LinearLayoutCompat father;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextViewBold name;

    @NonNull
    public final TextViewRegular tvDistance;

    private ItemBranchesBinding(@NonNull CardView rootView, @NonNull LinearLayoutCompat father,
            @NonNull AppCompatImageView icon, @NonNull TextViewBold name,
            @NonNull TextViewRegular tvDistance) {
        this.rootView = rootView;
        this.father = father;
        this.icon = icon;
        this.name = name;
        this.tvDistance = tvDistance;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBranchesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBranchesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching gives the root layout params of the parent's type,
        // but leaves it detached unless addView runs below.
        View root = inflater.inflate(R.layout.item_branches, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBranchesBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run father, icon, name, tv_distance, and id is set before each one, so a
            // missing view leaves its own id for the message.
            id = R.id.father;
            LinearLayoutCompat father = ViewBindings.findChildViewById(rootView, id);
            if (father == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            TextViewBold name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextViewRegular tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            // A root that is not a CardView makes this cast throw ClassCastException, even after
            // all four lookups have succeeded.
            return new ItemBranchesBinding((CardView) rootView, father, icon, name, tvDistance);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
