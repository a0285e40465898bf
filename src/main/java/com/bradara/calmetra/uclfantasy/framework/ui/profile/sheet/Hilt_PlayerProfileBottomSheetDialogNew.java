/*
 * Wires Hilt injection into the lifecycle of the player profile bottom sheet. On attach it builds
 * a context wrapper tied to this fragment, then injects fields once through the component that the
 * lazily created FragmentComponentManager supplies. getContext and the layout inflater hand out
 * that wrapper, so views and lookups reach the fragment's component. The default view model
 * factory is routed through Hilt.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet;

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

import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

abstract class Hilt_PlayerProfileBottomSheetDialogNew<VB extends ViewBinding> extends BaseVBBottomSheetDialogFragment<VB> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the double-checked creation in fragmentComponentManager publishes a fully
     * built manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private ContextWrapper componentContext;
    /**
     * Read from the host context when the wrapper is first built. When true, getContext returns
     * the wrapper even after the base context is gone.
     */
    private boolean disableGetContextFix = false;

    public Hilt_PlayerProfileBottomSheetDialogNew(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        super(inflate);
    }

    /**
     * Later calls keep the first wrapper, so a second attach reuses it rather than building a new
     * one.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            Context super_getContext = super.getContext();
            componentContext = new ViewComponentManager.FragmentContextWrapper(super_getContext, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    /**
     * The unlocked read skips the lock once the manager exists, and the second check inside the
     * lock stops two racing callers from each creating one.
     */
    public final FragmentComponentManager fragmentComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
        // The condition holds on the first attach, when no wrapper exists yet, or when the
        // wrapper's activity is the one now attaching, which ties this instance to a single host
        // activity.
        Preconditions.a(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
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

    public void inject() {
        // Both onAttach overloads call this, so the flag keeps injection to one pass per instance.
        if (!injected) {
            injected = true;
            // The component behind the manager must implement the dialog's injector interface, or
            // this cast fails.
            PlayerProfileBottomSheetDialogNew_GeneratedInjector injector = ((PlayerProfileBottomSheetDialogNew_GeneratedInjector)generatedComponent());
            injector.injectPlayerProfileBottomSheetDialogNew((PlayerProfileBottomSheetDialogNew)this);
        }
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach with the fix enabled, the base context is null, and null
        // is returned instead of a stale wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
