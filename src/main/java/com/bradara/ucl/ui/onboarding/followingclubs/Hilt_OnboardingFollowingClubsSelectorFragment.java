/*
 * Base class for OnboardingFollowingClubsSelectorFragment that adds Hilt injection on top of
 * TeamsHubFragment. The first attach builds a context wrapper tied to this fragment, and inject
 * then passes the fragment to its generated injector only once. getContext returns that wrapper,
 * and the inflater is cloned onto a fresh wrapper. A re-attach whose activity differs from the
 * wrapper's activity fails a precondition.
 */
package com.bradara.ucl.ui.onboarding.followingclubs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.teams.teams.TeamsHubFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OnboardingFollowingClubsSelectorFragment extends TeamsHubFragment {
    /**
     * Built lazily by initComponentContext from the host context and kept for later getContext
     * calls.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean contextFixApplied;
    /**
     * Guards inject so the injector runs at most once per instance.
     */
    public boolean injected;

    public Hilt_OnboardingFollowingClubsSelectorFragment() {
        this.contextFixApplied = false;
        this.injected = false;
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            // The null check makes this idempotent, so both onAttach paths can call it safely.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // This returns null only when the fragment is detached and the stored flag is false.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // The flag is set first, so any nested or repeated inject call is a no-op.
            this.injected = true;
            ((OnboardingFollowingClubsSelectorFragment_GeneratedInjector) generatedComponent()).injectFragment((OnboardingFollowingClubsSelectorFragment) this);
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
        // Cloning keeps the base inflater's settings while switching its context to a wrapper
        // bound to this fragment.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        boolean sameActivity = true;
        // A wrapper that already exists but resolves to another activity means a retained
        // fragment, and the state check below rejects it.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
