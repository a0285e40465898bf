/*
 * Adds Hilt member injection and a wrapped context to a ComposeScreenFragment whose runtime type
 * must be StatsHubDetailFragment, since inject casts this to it. Each onAttach overload calls
 * ensureContextWrapper and then inject, so the wrapper exists before injection. The injected flag
 * limits injection to one run even if both overloads fire. getContext hands out the shared
 * contextWrapper rather than the base context.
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

public abstract class Hilt_StatsHubDetailFragment extends ComposeScreenFragment {

    /**
     * Holds the result of FragmentGetContextFix.a for the base context seen when the wrapper was
     * built; getContext reads it once the base context is gone.
     */
    public boolean contextFixApplied = false;

    /**
     * Set before the injector runs, so any later inject call, including one from the other
     * onAttach overload, does nothing.
     */
    public boolean injected = false;

    /**
     * Built lazily by ensureContextWrapper and never cleared here, so later attaches reuse the
     * first wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    @Override
    public final Context getContext() {
        // With no base context and the flag false, this returns null. With the flag true, the
        // existing wrapper is still returned after the base context becomes null.
        if ((super.getContext()) == null && !(contextFixApplied)) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void inject() {
        if (!(injected)) {
            injected = true;
            ((StatsHubDetailFragment_GeneratedInjector) generatedComponent()).injectFragment(((StatsHubDetailFragment) (this)));
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super runs first so super.getContext() is available when ensureContextWrapper builds the
        // wrapper from it.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built around the inflater on each call; contextWrapper is not reused
        // here.
        return localInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(localInflater, this));
    }

    public final void ensureContextWrapper() {
        // Only the first call builds; both the wrapper and the flag come from the base context
        // present at that moment.
        if ((contextWrapper) == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // The condition holds when no wrapper exists yet or FragmentComponentManager.b of the
        // wrapper is this same activity, and it is checked before ensureContextWrapper could
        // create one.
        Preconditions.a((wrapper == null) || (FragmentComponentManager.b(wrapper)) == activity, "onAttach called multiple times with different Context! Hilt Fragments" + " should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
