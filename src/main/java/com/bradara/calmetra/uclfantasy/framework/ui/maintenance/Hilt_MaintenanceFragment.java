/*
 * Base class that connects the maintenance fragment to Hilt dependency injection. On attach, it
 * wraps the host context in a fragment-scoped context wrapper. It then injects the fragment's
 * fields once, through the component held by a FragmentComponentManager that is created on first
 * use. getContext and onGetLayoutInflater hand out that wrapper instead of the raw host context,
 * so lookups made through them reach the fragment component. The default ViewModel factory goes
 * through Hilt's DefaultViewModelFactories. Both the wrapper and the injection happen at most once
 * per instance.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.maintenance;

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

abstract class Hilt_MaintenanceFragment<VB extends ViewBinding> extends BaseVBFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Fragment-scoped wrapper around the host context. It is built by initializeComponentContext
     * only while null and is reused after that.
     */
    private ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix.a when the wrapper is built. When true, getContext returns
     * the wrapper even while super.getContext() is null.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile, so the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Guards inject so that field injection runs only once, even though both onAttach overloads
     * call it.
     */
    private boolean injected;

    public Hilt_MaintenanceFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        super(inflate);
        this.disableGetContextFix = false;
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
        return this.getComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the fix flag false, this returns null, as a plain fragment
        // would. Otherwise it returns the wrapper, building it if needed.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before the injector runs, so a nested call during injection returns at
        // once. The generated component must implement MaintenanceFragment_GeneratedInjector, or
        // the cast throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((MaintenanceFragment_GeneratedInjector)this.generatedComponent()).injectMaintenanceFragment((MaintenanceFragment)this);
        }

    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is non-null when the wrapper is
        // built.
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater around a wrapper lets views inflated for this fragment reach its
        // component through their context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked lazy creation of the component manager
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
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
        // The condition holds only when no wrapper exists yet or when FragmentComponentManager.b
        // of the existing wrapper is the same object as the activity now attaching. Without this
        // check, a reattached fragment would keep a wrapper built for a different activity.
        Preconditions.a(this.componentContext == null || FragmentComponentManager.b(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
