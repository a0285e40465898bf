/*
 * Adds dependency injection to a view-binding fragment built from the inflater function passed to
 * the constructor. Attaching creates a FragmentContextWrapper around the host context once, then
 * fills the fields of the concrete LeaderBoardFragment through the component from a lazily created
 * FragmentComponentManager. The wrapper also backs the cloned layout inflater and the context
 * returned by getContext, so the fragment and its views share one fragment-bound context. The cast
 * in inject means only a LeaderBoardFragment subclass can attach without failing.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_LeaderBoardFragment<VB extends ViewBinding> extends BaseVBFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Built once and reused for every later getContext call and every later attach; it is never
     * cleared.
     */
    private ContextWrapper componentContext;
    /**
     * Taken from FragmentGetContextFix.a when the wrapper is built and read by getContext when the
     * base context is null.
     */
    private boolean disableGetContextFix;
    /**
     * volatile so the double-checked read in componentManager_2 is safe across threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Keeps injection to one run even though both onAttach overloads call inject.
     */
    private boolean injected;

    public Hilt_LeaderBoardFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function3) {
        super(function3);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.a(super.getContext());
        }
    }

    public GeneratedComponentManager componentManager() {
        return componentManager_2();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager_2().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Detached and flag unset gives null; any other case returns the wrapper, building it on
        // first use.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Marked before injecting so a nested inject call during injection returns at once.
            this.injected = true;
            ((LeaderBoardFragment_GeneratedInjector) generatedComponent()).injectLeaderBoardFragment((LeaderBoardFragment) this);
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist first; inject then runs at most once.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone keeps factories and settings of the original inflater but swaps in a
        // fragment-bound context for inflated views.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    // Lazily creates the component manager with double-checked locking.
    public final FragmentComponentManager componentManager_2() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // True when no wrapper exists yet or its base activity is the one now attaching; a
        // different activity fails the check with the message given.
        Preconditions.a(contextWrapper == null || FragmentComponentManager.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
