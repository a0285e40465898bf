/*
 * Gives StorytellerMomentsHubFragment Hilt injection and a fragment-bound context on top of
 * ComposeScreenFragment. The work happens in the onAttach overloads: each one calls super, creates
 * the wrapper if missing, then injects exactly once, guarded by injected. Afterwards getContext
 * returns the shared wrapper. onGetLayoutInflater clones the inflater around a new wrapper so
 * inflated views see this fragment.
 */
package com.bradara.ucl.ui.storyteller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_StorytellerMomentsHubFragment extends ComposeScreenFragment {

    /**
     * Result of FragmentGetContextFix.a captured when the wrapper is built; lets getContext keep
     * returning the wrapper after the base context is null.
     */
    public boolean contextFixApplied = false;

    /**
     * Once true, inject never calls the injector again.
     */
    public boolean injected = false;

    /**
     * Shared wrapper around the first base context; created by ensureContextWrapper and not reset
     * here.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    @Override
    public final Context getContext() {
        // Returns null only while the base context is null and the flag is false; otherwise it
        // returns the wrapper, creating it if needed.
        if ((super.getContext()) == null && !(contextFixApplied)) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void inject() {
        // The flag goes true before injecting, so reaching inject from both onAttach overloads
        // injects once.
        if (!(injected)) {
            injected = true;
            ((StorytellerMomentsHubFragment_GeneratedInjector) generatedComponent()).injectFragment(((StorytellerMomentsHubFragment) (this)));
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The base context must be set by super before ensureContextWrapper wraps it.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes its own wrapper from the inflater, separate from contextWrapper.
        return localInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(localInflater, this));
    }

    public final void ensureContextWrapper() {
        // Both fields are set from super.getContext() at the first call only.
        if ((contextWrapper) == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Passes when this is the first attach (wrapper null) or FragmentComponentManager.b of the
        // existing wrapper is this same activity.
        Preconditions.a((wrapper == null) || (FragmentComponentManager.b(wrapper)) == activity, "onAttach called multiple times with different Context! Hilt Fragments" + " should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
