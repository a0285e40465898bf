/*
 * Base class for OnboardingFavouriteClubsFragment that adds Hilt field injection to the
 * TeamsHubFragment lifecycle. Both onAttach overloads first build one context wrapper bound to
 * this fragment. They then call inject, which hands the fragment to its generated injector at most
 * once. getContext and the layout inflater return wrapped contexts instead of the raw host
 * context. Attaching again to a different activity fails a state check.
 */
package com.bradara.ucl.ui.onboarding.favouriteclubs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.teams.teams.TeamsHubFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OnboardingFavouriteClubsFragment extends TeamsHubFragment {
    /**
     * Created by the first initComponentContext call and then reused; null until the fragment has
     * been attached.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Holds the FragmentGetContextFix flag read when the wrapper was built; getContext consults it
     * once the host context is gone.
     */
    public boolean contextFixApplied;
    public boolean injected;

    public Hilt_OnboardingFavouriteClubsFragment() {
        this.contextFixApplied = false;
        this.injected = false;
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // Read only on the first call, together with the wrapper, so the flag and the wrapper
            // always come from the same host context.
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the host context gone and the flag false, this returns null like an unattached
        // fragment; otherwise it returns the cached wrapper.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // The flag is set before the call, so a second attach path or a re-entrant call skips
            // injection.
            this.injected = true;
            ((OnboardingFavouriteClubsFragment_GeneratedInjector) generatedComponent()).injectFragment((OnboardingFavouriteClubsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the base inflater in a new wrapper, so views inflated with it resolve
        // their context through this fragment.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        boolean sameActivity = true;
        // If an earlier attach left a wrapper behind, it must resolve to this same activity;
        // otherwise checkState throws IllegalStateException.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
