/*
 * Gives TeamsHubFragment Hilt injection and a fragment-bound context on top of
 * ComposeScreenFragment. Either onAttach overload calls super, then ensureContextWrapper, then
 * inject. The injected flag keeps injection to one run. Only ensureContextWrapper is final here,
 * so subclasses can override the other methods; an override that skips the call order would leave
 * injection or the wrapper undone.
 */
package com.bradara.ucl.ui.teams.teams;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TeamsHubFragment extends ComposeScreenFragment {

    /**
     * Built once by ensureContextWrapper from the base context and then reused by getContext.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * FragmentGetContextFix.a result taken with the wrapper; true lets getContext return the
     * wrapper with no base context.
     */
    public boolean contextFixApplied = false;

    /**
     * Keeps inject from injecting twice.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Before the first attach both conditions hold, so callers get null instead of a wrapper
        // around a null context.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public void inject() {
        // Set before injection, so the second onAttach path finds it true.
        if (!injected) {
            injected = true;
            ((TeamsHubFragment_GeneratedInjector) generatedComponent()).injectFragment((TeamsHubFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Super runs first so the base context is set before it is wrapped.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get their own wrapper around the inflater, distinct from contextWrapper.
        return localInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(localInflater, this));
    }

    public final void ensureContextWrapper() {
        // First call only; the flag is tied to the same base context as the wrapper.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // The check runs before ensureContextWrapper, so on the first attach the wrapper is still
        // null and the condition holds.
        Preconditions.a(
                wrapper == null
                        || FragmentComponentManager.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
