/*
 * Bottom sheet dialog fragment base that builds its Hilt component lazily, injects the fragment
 * once on first attach, and wraps its context and layout inflater in fragment-bound wrappers. Both
 * onAttach overloads create the wrapper, then run injection through the generated entry point,
 * guarded by one shared flag.
 */
package com.bradara.ucl.ui.homefeed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CompetitionSwitcherBottomDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {

    /**
     * Built once from the host context on first attach; getContext returns it in place of that
     * context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Stores the result of isFragmentGetContextFixDisabled, read once along with the wrapper;
     * while false, getContext returns null when no host context exists.
     */
    public boolean getContextFixEnabled;

    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field lets only one thread create the manager,
        // and skips the lock once it exists.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // No context is handed out before attachment unless the context fix is disabled.
        if (super.getContext() == null && !getContextFixEnabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both overloads may run for one attachment and the flag is never reset, so injection
        // happens once per instance.
        if (!injected) {
            injected = true;
            ((CompetitionSwitcherBottomDialogFragment_GeneratedInjector) generatedComponent()).injectFragment((CompetitionSwitcherBottomDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a wrapper bound to this fragment as their context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContextWrapper, which would otherwise always make the field non-null
        // before the check.
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Holds on first attach or when the existing wrapper resolves to this same activity; a
        // re-attach to another activity makes it false.
        Preconditions.a(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((CompetitionSwitcherBottomDialogFragment_GeneratedInjector) generatedComponent()).injectFragment((CompetitionSwitcherBottomDialogFragment) this);
        }
    }
}
