/*
 * Gives typed access to the views of the fragment_branches screen, whose CoordinatorLayout root
 * holds a map, a branch details card, a search button and a progress bar. The inflate overloads
 * create the tree and delegate to bind. bind looks up the eleven required children in a fixed
 * order, then either builds the binding or throws naming the first id that is absent. The binding
 * only stores references; callers work with the map and other views through the public fields.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import uz.universalbank.universalmobileuz.R;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewBold;
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular;

public final class FragmentBranchesBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CardView branchInfo;

    @NonNull
    public final ConstraintLayout father;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextViewRegular lat;

    /**
     * The binding only holds this MapView and forwards no lifecycle calls to it; any such calls
     * must come from the code that uses the binding.
     */
    @NonNull
    public final MapView mapView;

    /**
     * TextViewBold and TextViewRegular are project view classes, so the layout must declare these
     * exact classes under these ids.
     */
    @NonNull
    public final TextViewBold name;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final FloatingActionButton search;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextViewRegular tvDistance;

    /**
     * Private, so instances only come from bind, where each argument has already been checked for
     * null.
     */
    private FragmentBranchesBinding(@NonNull CoordinatorLayout rootView,
                                    @NonNull AppBarLayout appBar, @NonNull CardView branchInfo,
                                    @NonNull ConstraintLayout father,
                                    @NonNull AppCompatImageView icon, @NonNull TextViewRegular lat,
                                    @NonNull MapView mapView, @NonNull TextViewBold name,
                                    @NonNull ProgressBar progress,
                                    @NonNull FloatingActionButton search, @NonNull Toolbar toolbar,
                                    @NonNull TextViewRegular tvDistance) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.branchInfo = branchInfo;
        this.father = father;
        this.icon = icon;
        this.lat = lat;
        this.mapView = mapView;
        this.name = name;
        this.progress = progress;
        this.search = search;
        this.toolbar = toolbar;
        this.tvDistance = tvDistance;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBranchesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed with attach set to false so that it only provides layout parameters; it is
     * attached manually afterwards, and a true attachToParent with a null parent would fail.
     */
    @NonNull
    public static FragmentBranchesBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_branches, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a CoordinatorLayout for the final cast to succeed; unlike the bank info
     * binding, father is a separate ConstraintLayout found below the root.
     */
    @NonNull
    public static FragmentBranchesBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception.
        int id;
        // The labelled block lets any failed lookup jump straight to the exception, with id
        // already set to the id that failed.
        missingId:
        {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.branch_info;
            CardView branchInfo = ViewBindings.findChildViewById(rootView, id);
            if (branchInfo == null) {
                break missingId;
            }

            id = R.id.father;
            // Typed by assignment, so if the element under this id is not a ConstraintLayout, this
            // line throws ClassCastException before the null check.
            ConstraintLayout father = ViewBindings.findChildViewById(rootView, id);
            if (father == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.lat;
            TextViewRegular lat = ViewBindings.findChildViewById(rootView, id);
            if (lat == null) {
                break missingId;
            }

            id = R.id.map_view;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.name;
            TextViewBold name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.search;
            FloatingActionButton search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            // This id comes from the barcode library's R class, so the toolbar in this layout must
            // use that library's resource id.
            id = info.androidhive.barcode.R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // tv_distance is checked last, so it is reported only when all ten earlier lookups
            // succeeded.
            id = R.id.tv_distance;
            TextViewRegular tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            return new FragmentBranchesBinding((CoordinatorLayout) rootView, appBar, branchInfo,
                    father, icon, lat, mapView, name, progress, search, toolbar, tvDistance);
        }
        // For example, when only the map is absent, id equals R.id.map_view and the message ends
        // with its resource name, id/map_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
