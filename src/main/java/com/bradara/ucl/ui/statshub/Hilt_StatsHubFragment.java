/*
 * Gives StatsHubFragment Hilt injection and a context wrapper on top of ComposeScreenFragment.
 * Attaching through either onAttach overload runs ensureContextWrapper before inject. The injected
 * flag keeps injection to a single run. getContext and onGetLayoutInflater route callers and
 * inflated views through FragmentContextWrapper instances tied to this fragment.
 */
package com.bradara.ucl.ui.statshub;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_StatsHubFragment extends ComposeScreenFragment {

    /**
     * Records FragmentGetContextFix.a for the context used to build the wrapper; it decides
     * whether getContext may return the wrapper once the base context is null.
     */
    public boolean contextFixApplied = false;

    /**
     * Guards inject; it stays true for the life of the object.
     */
    public boolean injected = false;

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    @Override
    public final Context getContext() {
        // Example: before the first attach the base context is null and the flag is false, so this
        // returns null and no wrapper is built.
        if ((super.getContext()) == null && !(contextFixApplied)) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void inject() {
        // The flag is set before the generated injector is called, so a second attach skips
        // injection.
        if (!(injected)) {
            injected = true;
            ((StatsHubFragment_GeneratedInjector) generatedComponent()).injectFragment(((StatsHubFragment) (this)));
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Super first, so the base context exists when the wrapper is created.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone makes inflated views resolve their context through a wrapper of the inflater,
        // not through contextWrapper.
        return localInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(localInflater, this));
    }

    public final void ensureContextWrapper() {
        // Lazy and one-shot: a second attach with another context keeps the first wrapper and
        // flag.
        if ((contextWrapper) == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Compares FragmentComponentManager.b of any existing wrapper with the new activity; the
        // check is skipped on the first attach, when the wrapper is still null.
        Preconditions.a((wrapper == null) || (FragmentComponentManager.b(wrapper)) == activity, "onAttach called multiple times with different Context! Hilt Fragments" + " should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
