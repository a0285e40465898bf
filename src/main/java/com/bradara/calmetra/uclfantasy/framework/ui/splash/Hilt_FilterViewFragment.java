/*
 * Hilt base class for FilterViewFragment. On attach it wraps the host context in a fragment-bound
 * wrapper and then has the generated component inject the fragment's members once per instance.
 * getContext and onGetLayoutInflater hand out wrappers tied to this fragment. The component
 * manager is created lazily and shared by componentManager and generatedComponent. Injection
 * reaches that manager through generatedComponent, so it always finds an existing or newly built
 * manager.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.splash;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

abstract class Hilt_FilterViewFragment extends ComposableFragment implements GeneratedComponentManagerHolder {
    /**
     * Built on the first attach or on the first getContext call and reused afterwards; null until
     * initializeComponentContext runs.
     */
    private ContextWrapper componentContext;
    /**
     * Set when the wrapper is built. While it stays false, getContext returns null after the host
     * context goes away instead of returning the old wrapper.
     */
    private boolean disableGetContextFix = false;
    /**
     * Volatile, so the unlocked first read in getComponentManager sees a fully built manager
     * published by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject, so a second onAttach call does not inject the members again.
     */
    private boolean injected = false;

    public Hilt_FilterViewFragment() {
    }

    private void initializeComponentContext() {
        // The wrapper is built only once. A later attach keeps the first wrapper, which is why
        // onAttach(Activity) compares it with the new activity.
        if (componentContext == null) {
            Context contextFromSuper = super.getContext();

            componentContext = new ViewComponentManager.FragmentContextWrapper(contextFromSuper, this);
            disableGetContextFix = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override
    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Once detached, super.getContext() is null. Unless the flag is set, return null rather
        // than a wrapper left over from an earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Also covers getContext being called before onAttach, by building the wrapper on demand.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the injector runs, so a re-entrant call cannot inject twice.
            injected = true;
            ((FilterViewFragment_GeneratedInjector) generatedComponent()).injectFilterViewFragment((FilterViewFragment) this);
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initializeComponentContext, so the condition sees the wrapper from any
        // earlier attach rather than one built now.
        ContextWrapper wrapper = componentContext;

        // The condition holds on a first attach, when no wrapper exists, or when
        // FragmentComponentManager.b applied to the existing wrapper gives this same activity
        // object.
        Preconditions.a(
                wrapper == null || FragmentComponentManager.b(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a fragment-bound wrapper, so views inflated through it get a
        // context tied to this fragment.
        return inflater
                .cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    // Lazily creates the component manager using double-checked locking.
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check under the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
