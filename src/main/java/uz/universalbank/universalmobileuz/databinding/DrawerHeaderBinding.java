/*
 * Binds the drawer_header layout, whose root is a ConstraintLayout, to an appName text view and a
 * logo image view. inflate creates the tree, attaches it only on request and calls bind. bind
 * looks up appName and then logo beneath the root, and throws naming the first one it cannot find.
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

public final class DrawerHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextViewRegular appName;

    @NonNull
    public final AppCompatImageView logo;

    private DrawerHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextViewRegular appName, @NonNull AppCompatImageView logo) {
        this.rootView = rootView;
        this.appName = appName;
        this.logo = logo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is left detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root itself, which bind later casts
        // to ConstraintLayout.
        View root = inflater.inflate(R.layout.drawer_header, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerHeaderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error below can name the missing one.
        int id;
        missingId: {
            id = R.id.appName;
            TextViewRegular appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                // A missing appName stops the lookup before logo, so the message names appName
                // even if both are absent.
                break missingId;
            }

            id = R.id.logo;
            AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            // The root is cast only here, after both views are found, so a wrong root type
            // surfaces as ClassCastException rather than a missing-id error.
            return new DrawerHeaderBinding((ConstraintLayout) rootView, appName, logo);
        }
        // id still holds the lookup that returned null, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
