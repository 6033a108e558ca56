/*
 * Binds the fragment_hike_details_tabs layout. inflate builds the tree, and bind looks up four
 * required children under a ConstraintLayout root and stores them in final fields. Lookups run in
 * the order tab layout, pager, actions menu, loading view, and the first missing one is reported
 * by resource name in a NullPointerException.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.velvetec.android.R;
import org.velvetec.android.ui.views.HikeActionsMenuView;
import org.velvetec.android.ui.views.LoadingErrorView;

/**
 * Binding for R.layout.fragment_hike_details_tabs, the hike details screen (HikeDetailsTabsFragment):
 * tabs over a pager, the actions menu and the loading/error view.
 */
public final class FragmentHikeDetailsTabsBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout after all four lookups succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout fragmentsTabLayout;

    /**
     * Bound exactly as found; this class sets no adapter and does not link the pager to
     * fragmentsTabLayout.
     */
    @NonNull
    public final ViewPager2 fragmentsViewPager2;

    @NonNull
    public final HikeActionsMenuView hikeActionsMenuView;

    @NonNull
    public final LoadingErrorView loadingErrorView;

    /**
     * Private; bind supplies every argument after checking it for null.
     */
    private FragmentHikeDetailsTabsBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout fragmentsTabLayout,
            @NonNull ViewPager2 fragmentsViewPager2, @NonNull HikeActionsMenuView hikeActionsMenuView,
            @NonNull LoadingErrorView loadingErrorView) {
        this.rootView = rootView;
        this.fragmentsTabLayout = fragmentsTabLayout;
        this.fragmentsViewPager2 = fragmentsViewPager2;
        this.hikeActionsMenuView = hikeActionsMenuView;
        this.loadingErrorView = loadingErrorView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHikeDetailsTabsBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached; the caller adds getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHikeDetailsTabsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the return value is this layout's root; the parent still
        // shapes its LayoutParams.
        View root = inflater.inflate(R.layout.fragment_hike_details_tabs, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHikeDetailsTabsBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so a break leaves the failing id here.
        int id;
        missingId: {
            id = R.id.fragmentsTabLayout;
            TabLayout fragmentsTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentsTabLayout == null) {
                break missingId;
            }

            id = R.id.fragmentsViewPager2;
            ViewPager2 fragmentsViewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (fragmentsViewPager2 == null) {
                break missingId;
            }

            id = R.id.hikeActionsMenuView;
            HikeActionsMenuView hikeActionsMenuView = ViewBindings.findChildViewById(rootView, id);
            if (hikeActionsMenuView == null) {
                break missingId;
            }

            // Uses the snake_case id loading_error_view, while the other three ids here are
            // camelCase.
            id = R.id.loading_error_view;
            LoadingErrorView loadingErrorView = ViewBindings.findChildViewById(rootView, id);
            if (loadingErrorView == null) {
                break missingId;
            }

            return new FragmentHikeDetailsTabsBinding((ConstraintLayout) rootView, fragmentsTabLayout,
                    fragmentsViewPager2, hikeActionsMenuView, loadingErrorView);
        }
        // For example, if only hikeActionsMenuView is missing, the first two lookups pass and id
        // holds R.id.hikeActionsMenuView when this line runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
