/*
 * Adds Hilt field injection and a wrapped context to a ComposeScreenFragment. Each onAttach
 * overload calls super, then builds the FragmentContextWrapper once and injects once. After that,
 * getContext and the layout inflater hand out wrapped contexts.
 */
package com.bradara.ucl.ui.hospitality;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_HospitalityComposeFragment extends ComposeScreenFragment {
    /**
     * Created once and never replaced, so every later getContext call returns this same object.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean isContextFixed;
    public boolean injected;

    public Hilt_HospitalityComposeFragment() {
        isContextFixed = false;
        injected = false;
    }

    /**
     * Returns null before the first attach, when the super context is null and isContextFixed is
     * false. Once isContextFixed is true, the existing wrapper is returned even if the super
     * context is null.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !isContextFixed) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }

    /**
     * Only the first call reaches the injector, so a second onAttach does not inject fields again.
     */
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((HospitalityComposeFragment_GeneratedInjector) generatedComponent())
                .inject((HospitalityComposeFragment) this);
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // Runs after super.onAttach because it reads super.getContext() to build the wrapper.
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            isContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds when no wrapper exists yet or the existing one resolves to this
        // activity. Only a re-attach to a different activity makes it false.
        Preconditions.a(
            contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments "
                    + "should not be retained.");
        initContextWrapper();
        inject();
    }
}
