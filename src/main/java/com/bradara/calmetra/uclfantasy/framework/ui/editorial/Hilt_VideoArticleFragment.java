/*
 * Hilt base class for VideoArticleFragment that ties dependency injection to the fragment
 * lifecycle. Either onAttach overload first wraps the host context in a
 * ViewComponentManager.FragmentContextWrapper, then injects once through the component supplied by
 * a lazily built FragmentComponentManager. getContext, the layout inflater and the default
 * ViewModel factory are all routed through Hilt wrappers.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.editorial;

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

abstract class Hilt_VideoArticleFragment extends ComposableFragment
        implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix.a on first context setup. When true, getContext keeps
     * returning the wrapper even after super.getContext() becomes null.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked null check in fragmentComponentManager sees a manager
     * published by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Stops a second injection when both onAttach overloads run or the fragment attaches again.
     */
    private boolean injected;

    public Hilt_VideoArticleFragment() {
        componentManagerLock = new Object();
        injected = false;
        disableGetContextFix = false;
    }

    private void initializeComponentContext() {
        // Builds the wrapper only once, and later attaches reuse it; onAttach(Activity) relies on
        // this when it checks the activity.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.a(super.getContext());
        }
    }

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach, super.getContext() is null and the flag is still false, so this
        // returns null instead of wrapping a null context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set before the injector runs, so if injection throws, the fragment stays marked
            // injected and injection is not retried.
            injected = true;
            ((VideoArticleFragment_GeneratedInjector) generatedComponent())
                    .injectVideoArticleFragment(((VideoArticleFragment) this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater fromGlobal = super.onGetLayoutInflater(savedInstanceState);
        return fromGlobal.cloneInContext(new ViewComponentManager.FragmentContextWrapper(fromGlobal, this));
    }

    public final FragmentComponentManager fragmentComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock so that two threads racing past the first check
                // still create only one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        Preconditions.a(contextWrapper == null || FragmentComponentManager.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
