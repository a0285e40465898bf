/*
 * Gives TeamDetailComposeFragment Hilt injection on top of ComposeScreenFragment, with a
 * FragmentContextWrapper. Either onAttach overload calls super, then ensureContextWrapper, then
 * inject. The injected flag makes injection run once per instance. getContext returns the shared
 * wrapper, and onGetLayoutInflater gives inflated views a new wrapper around the inflater.
 */
package com.bradara.ucl.ui.teamdetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TeamDetailComposeFragment extends ComposeScreenFragment {

    /**
     * Captured from FragmentGetContextFix.a together with the wrapper; a true value keeps
     * getContext returning the wrapper when the base context is null.
     */
    public boolean contextFixApplied = false;

    /**
     * Prevents a second injection when inject is reached again.
     */
    public boolean injected = false;

    /**
     * One wrapper per instance, created on first need and reused afterwards.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    @Override
    public final Context getContext() {
        // Null is returned only with no base context and the flag unset, so no wrapper is built
        // before the first attach.
        if ((super.getContext()) == null && !(contextFixApplied)) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void inject() {
        // Marking first means that if both onAttach overloads run, the second call does nothing.
        if (!(injected)) {
            injected = true;
            ((TeamDetailComposeFragment_GeneratedInjector) generatedComponent()).injectFragment(((TeamDetailComposeFragment) (this)));
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Order matters: super sets the base context that ensureContextWrapper wraps, and
        // injection comes last.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone gets a fresh wrapper built from the inflater, not contextWrapper.
        return localInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(localInflater, this));
    }

    public final void ensureContextWrapper() {
        // Later calls leave the wrapper and flag unchanged, even after a new attach.
        if ((contextWrapper) == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // When a wrapper exists, FragmentComponentManager.b of it must be the same activity object
        // now being attached.
        Preconditions.a((wrapper == null) || (FragmentComponentManager.b(wrapper)) == activity, "onAttach called multiple times with different Context! Hilt Fragments" + " should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
