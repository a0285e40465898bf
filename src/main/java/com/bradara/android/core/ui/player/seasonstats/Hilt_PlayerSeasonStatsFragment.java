/*
 * Superclass of PlayerSeasonStatsFragment that wraps the host context for Hilt and performs member
 * injection only once. Both onAttach overloads prepare the wrapper with initComponentContext()
 * before inject() hands the fragment to the generated component. getContext() and
 * onGetLayoutInflater() later return the wrapped context rather than the raw one.
 */
package com.bradara.android.core.ui.player.seasonstats;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.android.core.ui.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PlayerSeasonStatsFragment extends BaseFragment {
    /**
     * Stays null until initComponentContext() first runs; after that the same wrapper is returned
     * by every getContext() call.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Flipped before injection starts, which keeps the two onAttach overloads from injecting twice
     * and stops any second attempt after a failure.
     */
    public boolean injected = false;
    public boolean hasGetContextFix;

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext =
                    new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // Keeps the value of isFragmentGetContextFixDisabled; the field reads false before
            // this first assignment.
            this.hasGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: for a detached fragment whose flag is false this returns null; if the flag is
        // true, it returns the wrapper created at attach.
        if (super.getContext() == null && !hasGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // A component that does not implement PlayerSeasonStatsFragment_GeneratedInjector
            // makes this cast throw ClassCastException.
            PlayerSeasonStatsFragment_GeneratedInjector generatedComponent = (PlayerSeasonStatsFragment_GeneratedInjector) generatedComponent();

            generatedComponent.injectPlayerSeasonStatsFragment((PlayerSeasonStatsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    // The returned inflater carries a context bound to this fragment's component
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrappedActivity = componentContext;
        // True either before any wrapper exists or when the existing wrapper still leads back to
        // the activity passed here.
        Preconditions.a(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
