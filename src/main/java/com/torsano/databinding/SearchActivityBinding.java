/*
 * Wraps the search_activity layout: a FrameLayout root holding one required FragmentContainerView.
 * The one-argument inflate delegates to the three-argument form with no parent, which forwards to
 * bind. bind checks the single id inline, with no helper.
 */
package com.torsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.euro2016.R;

/**
 * The view binding of the layout search_activity (SearchActivity, the story search screen).
 */
public final class SearchActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * The container view into which a fragment can be placed; the binding only exposes it.
     */
    @NonNull
    public final FragmentContainerView storytellerFragmentContainerView;

    private SearchActivityBinding(@NonNull FrameLayout rootView,
            @NonNull FragmentContainerView storytellerFragmentContainerView) {
        this.rootView = rootView;
        this.storytellerFragmentContainerView = storytellerFragmentContainerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has nothing to build layout params from, so the root's
        // layout attributes are not turned into params until some later code adds it to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so the FrameLayout root is what comes back; when attachToParent is true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.search_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the inflated layout; a missing view throws, naming its id. */
    @NonNull
    public static SearchActivityBinding bind(@NonNull View rootView) {
        // The container lookup runs before the FrameLayout cast, so a missing container is
        // reported even when the root has the wrong class.
        int id = R.id.storyteller_fragmentContainerView;
        FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new SearchActivityBinding((FrameLayout) rootView, container);
    }
}
