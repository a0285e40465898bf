/*
 * Base for UpdateDialogFragment, a ComposeScreenFragment, that wraps the fragment's Context and
 * LayoutInflater and runs field injection once. Each onAttach overload creates the wrapper before
 * calling inject. inject casts generatedComponent() to UpdateDialogFragment_GeneratedInjector, and
 * the injected26 flag stops a second injection.
 */
package com.bradara.ucl.ui.onboarding.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_UpdateDialogFragment extends ComposeScreenFragment {

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is wrapped anew on each call, so views inflated from it get a context tied
        // to this fragment.
        return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    public final void initContextWrapper() {
        if (componentContext == null) {
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach this returns null, unless contextFixApplied holds true, in which case the
        // first wrapper is returned.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        // The condition passes when no wrapper exists yet, or when the wrapper's activity is the
        // one now attaching.
        Preconditions.a(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void inject() {
        // Both onAttach overloads reach this method, and only the first call injects.
        if (!injected26) {
            injected26 = true;
            ((UpdateDialogFragment_GeneratedInjector) this.generatedComponent())
                    .injectFragment(((UpdateDialogFragment) this));

        }
    }

    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean contextFixApplied = false;

    public boolean injected26 = false;
}
