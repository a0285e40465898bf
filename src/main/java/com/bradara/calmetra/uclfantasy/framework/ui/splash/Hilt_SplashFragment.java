/*
 * Hilt base class for SplashFragment. Attaching wraps the host context once and then injects
 * SplashFragment's members through the generated component, guarded so this happens a single time
 * per instance. The context and layout inflater exposed to subclasses are wrapped with this
 * fragment. A lazily created component manager backs both componentManager and generatedComponent.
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

abstract class Hilt_SplashFragment extends ComposableFragment implements GeneratedComponentManagerHolder {
    /**
     * Null until the first attach or getContext call, then kept for the life of the instance.
     */
    private ContextWrapper componentContext;
    /**
     * Taken from the host context when the wrapper is built. While false, a detached fragment
     * reports a null context.
     */
    private boolean disableGetContextFix = false;
    /**
     * Volatile, so the double-checked read in getComponentManager never sees a partly built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps inject idempotent across repeated onAttach calls.
     */
    private boolean injected = false;

    public Hilt_SplashFragment() {
    }

    private void initializeComponentContext() {
        // Only the first call builds a wrapper. Later calls reuse it even if the host context has
        // changed, which the Activity overload of onAttach compares against.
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
        // A null super context means the fragment is detached. The stale wrapper is hidden unless
        // the flag was set.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Marked before injecting, so a nested call returns without injecting again.
        if (!injected) {
            injected = true;
            ((SplashFragment_GeneratedInjector) generatedComponent()).injectSplashFragment((SplashFragment) this);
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
        // Captured before initializeComponentContext, so the comparison uses the wrapper from a
        // previous attach, if one exists.
        ContextWrapper wrapper = componentContext;

        // Passes when there was no earlier wrapper, or when FragmentComponentManager.b on that
        // wrapper returns the same activity being attached now.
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
        // Rebinds the inflater to a wrapper carrying this fragment, so inflated views see the
        // fragment-bound context.
        return inflater
                .cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    // Lazily creates the component manager using double-checked locking.
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked inside the lock, because another thread may have created the manager
                // between the first check and acquiring the lock.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
