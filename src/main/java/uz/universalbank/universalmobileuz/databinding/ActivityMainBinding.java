/*
 * View binding for activity_main: bind finds the three progress views under the FrameLayout root
 * and builds a holder with them, or throws a NullPointerException naming the first one missing.
 * Both inflate overloads inflate the layout unattached and pass the result to bind.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

/**
 * Binds activity_main, the sign-in host: its navigation host and the progress overlay.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Returned by getRoot; it has no public field of its own.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout loadingContainer;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final TextViewRegular tvProgress;

    /**
     * Only bind calls this, with views already checked for null.
     */
    private ActivityMainBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout loadingContainer, @NonNull ProgressBar loadingProgress,
            @NonNull TextViewRegular tvProgress) {
        this.rootView = rootView;
        this.loadingContainer = loadingContainer;
        this.loadingProgress = loadingProgress;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation: parent, when given, only supplies LayoutParams; adding happens
        // below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // parent must not be null here, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The id last searched, read by the error path to name the missing view.
        int id;
        // Any break leaves this block and falls through to the throw, skipping the return.
        missingId: {
            // Checked first, so if all three views are absent the message names loading_container.
            id = R.id.loading_container;
            ConstraintLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }

            id = R.id.loading_progress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextViewRegular tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            // A root that is not a FrameLayout makes this cast throw ClassCastException.
            return new ActivityMainBinding((FrameLayout) rootView, loadingContainer,
                    loadingProgress, tvProgress);
        }
        // getResourceName gives the id's full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
