/*
 * Gives typed access to the views of the fragment_bank_info layout, either by inflating it or by
 * wrapping a root view that already exists. Both inflate overloads end in bind, which looks up
 * each required child in turn and throws on the first one that is absent. On success, bind stores
 * the views in final fields next to the root returned by getRoot.
 */
package uz.universalbank.universalmobileuz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uz.universalbank.universalmobileuz.R;

public final class FragmentBankInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * This is the same object as rootView, not a separate child: bind reuses the root for both.
     */
    @NonNull
    public final ConstraintLayout father;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final Toolbar toolbar;

    private FragmentBankInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
                                    @NonNull ConstraintLayout father, @NonNull AppCompatImageView image,
                                    @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.father = father;
        this.image = image;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBankInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated without attaching, so parent only supplies layout parameters; the
     * view is then added by hand. attachToParent set to true needs a non-null parent.
     */
    @NonNull
    public static FragmentBankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bank_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout or the casts below fail with ClassCastException; each
     * child is typed by the variable it is assigned to.
     */
    @NonNull
    public static FragmentBankInfoBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception.
        int id;
        missingId:
        {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // The root is used directly because findChildViewById searches only below the root and
            // would not return the root itself.
            ConstraintLayout father = (ConstraintLayout) rootView;

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // This id comes from the barcode library's R class, so the layout must give its
            // toolbar that resource id for the lookup to succeed.
            id = info.androidhive.barcode.R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentBankInfoBinding((ConstraintLayout) rootView, appBar, father, image,
                    toolbar);
        }
        // id still holds the last id tried, so if the image is absent the message names R.id.image
        // in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
