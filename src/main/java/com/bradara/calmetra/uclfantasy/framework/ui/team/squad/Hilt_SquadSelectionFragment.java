/*
 * Wires Hilt injection into a view-binding fragment. On attach it wraps the host context, lazily
 * builds one FragmentComponentManager, and asks that component to inject SquadSelectionFragment
 * once. getContext and onGetLayoutInflater hand out wrapped contexts, so views inflated by the
 * fragment can reach its component. The default ViewModel factory is routed through Hilt's
 * fragment factory. The injected flag and the locked lazy manager mean a repeated attach neither
 * injects twice nor creates a second component.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.squad;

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

abstract class Hilt_SquadSelectionFragment<VB extends ViewBinding> extends BaseVBFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Built on the first attach, or on the first getContext call once a host exists. It wraps the
     * host context together with this fragment so Hilt can find the fragment through it.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Read from the host context when the wrapper is built. When true, getContext returns the
     * wrapper even when super.getContext() is null.
     */
    private boolean disableGetContextFix = false;
    private boolean injected = false;
    private final Object componentManagerLock = new Object();

    /**
     * The function takes an inflater, a parent and a Boolean and returns the binding. It is passed
     * unchanged to BaseVBFragment.
     */
    public Hilt_SquadSelectionFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function) {
        super(function);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager componentManager() {
        return retrieveComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return retrieveComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the fix enabled, null is returned rather than building a
        // wrapper around a null base context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before the injector call, so any later call, such as from the second
     * onAttach overload, skips injection.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((SquadSelectionFragment_GeneratedInjector) generatedComponent()).injectSquadSelectionFragment((SquadSelectionFragment) this);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A fragment re-attached to a different activity would keep a wrapper bound to the old
        // one. This check throws in that case instead of injecting against stale state.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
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
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a context that also wraps this fragment, so views inflated
        // through it can reach the fragment's component.
        return cloneInContext.cloneInContext(new ViewComponentManager.FragmentContextWrapper(cloneInContext, this));
    }

    /**
     * Uses double-checked locking. The volatile field lets later calls skip the lock, and the
     * second null check inside the lock stops two threads from each creating a manager.
     */
    public final FragmentComponentManager retrieveComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
