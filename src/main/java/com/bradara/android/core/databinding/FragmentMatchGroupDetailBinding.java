/*
 * Exposes only bind, so the fragment inflates its layout itself and passes in the resulting view.
 * bind then finds the coordinator, collapsing toolbar and divider by id and keeps the root as a
 * plain View.
 */
package com.bradara.android.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.bradara.euro2016.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * The view binding of fragment_match_group_detail (MatchGroupDetailFragment): the coordinator
 * that becomes the fragment's view, the collapsing toolbar whose title font and background the
 * fragment sets, and the divider it hides.
 */
public final class FragmentMatchGroupDetailBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final View divider;

    private FragmentMatchGroupDetailBinding(@NonNull View rootView,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull View divider) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMatchGroupDetailBinding bind(@NonNull View rootView) {
        // The coordinator is looked up by its own id rather than taken from a cast of the root.
        // This works whether the coordinator is the root itself or nested inside it. Each of the
        // three ids must be present in the layout.
        return new FragmentMatchGroupDetailBinding(rootView,
                rootView.findViewById(R.id.coordinator_layout),
                rootView.findViewById(R.id.collapsing_toolbar_layout),
                rootView.findViewById(R.id.divider));
    }
}
