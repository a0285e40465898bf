/*
 * Base fragment that gives MultiMatchSelritiaFragment a wrapped Context and LayoutInflater and
 * runs field injection once. Both onAttach overloads create the wrapper through initContextWrapper
 * before calling inject, so the component lookup happens on an attached fragment. getContext and
 * onGetLayoutInflater hand out wrappers that carry this fragment, and the injected flag makes
 * later attach calls skip injection.
 */
package com.bradara.ucl.ui.multimatchliveblog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.android.core.ui.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for MultiMatchSelritiaFragment; wraps context and inflater and injects once on attach.
 */
public abstract class Hilt_MultiMatchSelritiaFragment extends BaseFragment {

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is built around the inflater on every call, so views inflated from it get
        // a context tied to this fragment.
        return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    public final void initContextWrapper() {
        // Runs only the first time, so later calls keep the first wrapper and the flag that was
        // read alongside it.
        if (componentContext == null) {
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Once detached, super.getContext() is null and null is returned, unless contextFixApplied
        // holds true, in which case the first wrapper is still returned.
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
        // The condition passes on the first attach, when no wrapper exists yet, or when the
        // wrapper's activity is the activity now attaching.
        Preconditions.a(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void inject() {
        // Both onAttach overloads reach this method, so the flag limits injection to one call per
        // instance.
        if (!injected) {
            injected = true;
            ((MultiMatchSelritiaFragment_GeneratedInjector) this.generatedComponent())
                    .injectFragment(((MultiMatchSelritiaFragment) this));

        }
    }

    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean contextFixApplied = false;

    public boolean injected = false;
}
