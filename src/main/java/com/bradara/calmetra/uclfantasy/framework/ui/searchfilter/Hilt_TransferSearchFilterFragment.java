/*
 * Hilt base class for TransferSearchFilterFragment: it gives the fragment a Hilt-aware context and
 * performs field injection when the fragment attaches. On attach, initializeComponentContext wraps
 * the host context, and inject then gets the generated component from the lazily built
 * FragmentComponentManager. inject casts that component to the fragment's generated injector
 * interface and injects once. Afterwards getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory return Hilt-wrapped versions of the platform objects.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter;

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

abstract class Hilt_TransferSearchFilterFragment<VB extends ViewBinding> extends BaseVBFragment<VB> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Volatile because getOrCreateComponentManager reads it without holding the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stays false until the wrapper is built, then takes the value FragmentGetContextFix reports
     * for the host context.
     */
    private boolean disableGetContextFix = false;
    /**
     * Set before the injector runs, so a second call from either onAttach overload does nothing.
     */
    private boolean injected = false;

    public Hilt_TransferSearchFilterFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
        super(bindingInflater);
    }

    /**
     * The null check means only the first call, from either onAttach overload or getContext,
     * chooses the base context and reads the fix flag.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager componentManager() {
        return getOrCreateComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Once detached, super.getContext() is null and null is returned as the platform would.
        // The branch is skipped only when the fix flag is disabled, which can be true only after
        // the wrapper was built.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((TransferSearchFilterFragment_GeneratedInjector) generatedComponent()).injectTransferSearchFilterFragment((TransferSearchFilterFragment) this);
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the superclass inflater so layouts inflated by this fragment carry its
        // Hilt context.
        return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        boolean z;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // If a wrapper already exists, the activity found from it must be the one now attaching;
        // otherwise the check below fails because the fragment met two different activities.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        } else {
            z = true;
        }
        Preconditions.a(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    public final FragmentComponentManager getOrCreateComponentManager() {
        // The outer null check avoids the lock on the common path, and the repeated check inside
        // the lock means this field is assigned a manager only once.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
