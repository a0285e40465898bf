/*
 * Adds Hilt field injection to a ComposeScreenFragment subclass. Attaching creates one
 * FragmentContextWrapper around the parent context, then injects the fragment once through
 * SimulatorFragment_GeneratedInjector. The fields contextWrapper, contextChecked and injected
 * carry that state across getContext, ensureContext, inject and the two onAttach overloads, which
 * both run ensureContext before inject.
 */
package com.bradara.ucl.ui.simulator;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SimulatorFragment extends ComposeScreenFragment {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextChecked = false;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when the parent context is missing and contextChecked is still false;
        // in every other case the lazily built wrapper is returned.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    public final void ensureContext() {
        // The wrapper is built only once. contextChecked stores FragmentGetContextFix.a for the
        // parent context at that moment and is never recomputed afterwards.
        if (contextWrapper == null) {
            Context parentContext = super.getContext();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(parentContext, this);
            contextChecked = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Guards against the two onAttach paths injecting twice. The cast to SimulatorFragment
        // throws ClassCastException for any other subclass.
        if (!injected) {
            injected = true;

            ((SimulatorFragment_GeneratedInjector) generatedComponent()).injectFragment((SimulatorFragment) this);

        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a fresh wrapper around the inflater on every call, independent of contextWrapper.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Evaluated before ensureContext, so on a first attach the wrapper is null and the
        // condition holds. On a later attach it holds only if FragmentComponentManager.b of the
        // existing wrapper is this activity.
        Preconditions.a(
                wrapper == null || FragmentComponentManager.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }
}
