/*
 * Gives typed access to item_branch_list, a LinearLayoutCompat row with a distance text, a plain
 * View divider and a title text. bind looks up the children in the order distance, divider_3,
 * title, and treats the root itself as father. Any absent child stops the lookups and raises a
 * NullPointerException naming it. Both inflate overloads end in bind.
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
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class ItemBranchListBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextViewRegular distance;

    /**
     * Typed as a plain View, so callers get only View methods on it. Its layout id is divider_3,
     * and the field name drops the underscore.
     */
    @NonNull
    public final View divider3;

    /**
     * Same object as the root; bind fills it by cast, not by lookup.
     */
    @NonNull
    public final LinearLayoutCompat father;

    @NonNull
    public final TextViewMedium title;

    private ItemBranchListBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextViewRegular distance, @NonNull View divider3,
            @NonNull LinearLayoutCompat father, @NonNull TextViewMedium title) {
        this.rootView = rootView;
        this.distance = distance;
        this.divider3 = divider3;
        this.father = father;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBranchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBranchListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_branch_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBranchListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.distance;
            TextViewRegular distance = ViewBindings.findChildViewById(rootView, id);
            if (distance == null) {
                break missingId;
            }

            // Example: a layout without divider_3 passes the distance check, then breaks here with
            // id set to R.id.divider_3, and the message names that entry.
            id = R.id.divider_3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            LinearLayoutCompat father = (LinearLayoutCompat) rootView;

            id = R.id.title;
            TextViewMedium title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView is cast twice, once as father and once as the root, so one object sits in
            // two fields.
            return new ItemBranchListBinding((LinearLayoutCompat) rootView, distance, divider3, father, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
