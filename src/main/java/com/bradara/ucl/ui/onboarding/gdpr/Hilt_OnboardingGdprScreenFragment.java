/*
 * Base class for OnboardingGdprScreenFragment that hooks Hilt injection into
 * ComposeScreenFragment. Both onAttach overloads create one wrapper context bound to this fragment
 * and then inject once through the generated injector. getContext hands out that wrapper, and
 * onGetLayoutInflater clones the inflater onto a new wrapper. A second attach to a different
 * activity fails a state check.
 */
package com.bradara.ucl.ui.onboarding.gdpr;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OnboardingGdprScreenFragment extends ComposeScreenFragment {
    /**
     * Null until initComponentContext first runs; after that it is reused for every getContext
     * call.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Updated only when the wrapper is created, from FragmentGetContextFix for the host context at
     * that time.
     */
    public boolean contextFixApplied = false;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // After detach, this returns null unless the stored flag is true, in which case the
        // earlier wrapper is returned.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Marked before injection, so the second attach callback does not inject again.
            this.injected = true;
            ((OnboardingGdprScreenFragment_GeneratedInjector) generatedComponent()).injectFragment((OnboardingGdprScreenFragment) this);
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
        // A new wrapper is made per call; it is not the cached componentContext.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public final void initComponentContext() {
        // Only the first call does any work; later calls keep the first wrapper and flag.
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        boolean sameActivity = true;
        // The comparison is by identity against the activity found from the earlier wrapper.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
