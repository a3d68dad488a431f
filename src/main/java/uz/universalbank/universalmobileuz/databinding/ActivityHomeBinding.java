/*
 * View binding for activity_home: bind looks up each required view under the DrawerLayout root
 * and, only if all are found, builds a holder whose final fields give typed access to them. Both
 * inflate overloads end in bind, so every instance has passed the same checks. A missing view ends
 * binding with a NullPointerException that names its resource.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

/**
 * Binds activity_home: the drawer, the bottom bar, the drawer's entries and the progress overlay
 * around the home navigation host.
 */
public final class ActivityHomeBinding implements ViewBinding {
    /**
     * The inflated root; getRoot returns it, and drawerLayout holds the same object.
     */
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Not looked up by id: bind fills it with the cast root, so it equals rootView.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final BottomNavigationView bottomBar;
    @NonNull
    public final ConstraintLayout loadingContainer;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final TextViewRegular tvProgress;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final TextViewRegular appName;
    @NonNull
    public final LinearLayoutCompat news;
    @NonNull
    public final LinearLayoutCompat branches;
    @NonNull
    public final LinearLayoutCompat rates;
    @NonNull
    public final LinearLayoutCompat suggestion;
    @NonNull
    public final LinearLayoutCompat settings;
    @NonNull
    public final LinearLayoutCompat exitFromApp;
    @NonNull
    public final TextViewRegular versionText;
    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
            @NonNull BottomNavigationView bottomBar,
            @NonNull ConstraintLayout loadingContainer,
            @NonNull ProgressBar loadingProgress,
            @NonNull TextViewRegular tvProgress,
            @NonNull NavigationView navigationView,
            @NonNull TextViewRegular appName,
            @NonNull LinearLayoutCompat news,
            @NonNull LinearLayoutCompat branches,
            @NonNull LinearLayoutCompat rates,
            @NonNull LinearLayoutCompat suggestion,
            @NonNull LinearLayoutCompat settings,
            @NonNull LinearLayoutCompat exitFromApp,
            @NonNull TextViewRegular versionText) {
        // Stores the views bind already resolved; no lookup or check happens here.
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.bottomBar = bottomBar;
        this.loadingContainer = loadingContainer;
        this.loadingProgress = loadingProgress;
        this.tvProgress = tvProgress;
        this.navigationView = navigationView;
        this.appName = appName;
        this.news = news;
        this.branches = branches;
        this.rates = rates;
        this.suggestion = suggestion;
        this.settings = settings;
        this.exitFromApp = exitFromApp;
        this.versionText = versionText;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached either way; a non-null parent only decides the LayoutParams type of
        // the root.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        // attachToParent with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the inflated activity_home root or a view of the same shape, since every id
     * is searched beneath it.
     */
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // Kept outside the block so the error path knows which id was being searched last.
        int id;
        // Labelled block: a missing view breaks out of it to the throw below, skipping the return.
        missingId: {
            // Lookups run in this order and stop at the first miss; if bottom_bar and news were
            // both absent, only bottom_bar would be named.
            id = R.id.bottom_bar;
            // findChildViewById searches the views below the root, not the root itself.
            BottomNavigationView bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            // The progress views come next; each failing check jumps straight to the throw,
            // leaving later views unchecked.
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

            // The drawer entries after this one are also searched from the root, not from inside
            // navigationView.
            id = R.id.navigation_view;
            NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
            if (navigationView == null) {
                break missingId;
            }

            id = R.id.app_name;
            TextViewRegular appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.news;
            LinearLayoutCompat news = ViewBindings.findChildViewById(rootView, id);
            if (news == null) {
                break missingId;
            }

            id = R.id.branches;
            LinearLayoutCompat branches = ViewBindings.findChildViewById(rootView, id);
            if (branches == null) {
                break missingId;
            }

            id = R.id.rates;
            LinearLayoutCompat rates = ViewBindings.findChildViewById(rootView, id);
            if (rates == null) {
                break missingId;
            }

            id = R.id.suggestion;
            LinearLayoutCompat suggestion = ViewBindings.findChildViewById(rootView, id);
            if (suggestion == null) {
                break missingId;
            }

            id = R.id.settings;
            LinearLayoutCompat settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            id = R.id.exit_from_app;
            LinearLayoutCompat exitFromApp = ViewBindings.findChildViewById(rootView, id);
            if (exitFromApp == null) {
                break missingId;
            }

            // Last lookup; getting past it means all thirteen views were found.
            id = R.id.version_text;
            TextViewRegular versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            // The root is cast rather than searched; a root of another type throws
            // ClassCastException.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;
            return new ActivityHomeBinding((DrawerLayout) rootView, drawerLayout,
                    bottomBar, loadingContainer, loadingProgress, tvProgress, navigationView, appName,
                    news, branches, rates, suggestion, settings, exitFromApp, versionText);
        }
        // Reached only through a break; getResourceName turns the int id into a full name of the
        // form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Binding never returns a partial holder: any missing view ends here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
