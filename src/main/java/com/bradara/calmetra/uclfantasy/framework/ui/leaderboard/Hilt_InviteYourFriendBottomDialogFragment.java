/*
 * Adds dependency injection to a bottom-sheet dialog fragment whose view binding is built by the
 * inflater function passed to the constructor. On attach it wraps the host context in a
 * FragmentContextWrapper, then injects the concrete InviteYourFriendBottomDialogFragment once
 * through the component held by the lazily built FragmentComponentManager. The layout inflater is
 * cloned with the same kind of wrapper, so views the fragment inflates see a context tied to this
 * fragment. inject casts this to InviteYourFriendBottomDialogFragment, so only that subclass can
 * be attached without a cast failure.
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

import com.bradara.calmetra.uclfantasy.framework.ui.common.NonCollapsableBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_InviteYourFriendBottomDialogFragment<VB extends ViewBinding> extends NonCollapsableBottomSheetDialogFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach or the first getContext call that gets past the null check, then
     * kept; onAttach(Activity) compares its base against the activity of any later attach.
     */
    private ContextWrapper componentContext;
    /**
     * Read from FragmentGetContextFix.a at the moment the wrapper is made; getContext uses it to
     * decide whether a detached fragment returns null.
     */
    private boolean disableGetContextFix;
    /**
     * volatile so the unlocked first read in componentManager_2 sees a fully built manager
     * published by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Guards inject so repeated onAttach calls fill the fields only once per instance.
     */
    private boolean injected;

    public Hilt_InviteYourFriendBottomDialogFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function3) {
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
        // With no base context and the flag unset, this returns null; otherwise it returns the
        // wrapper, creating it first if needed.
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
            // The flag is set before the injector runs, so a nested call to inject during
            // injection does nothing.
            this.injected = true;
            ((InviteYourFriendBottomDialogFragment_GeneratedInjector) generatedComponent()).injectInviteYourFriendBottomDialogFragment((InviteYourFriendBottomDialogFragment) this);
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Wrapper first, then injection; both steps do nothing on a repeat attach.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // cloneInContext keeps the inflater's settings but gives inflated views a wrapper bound to
        // this fragment.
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
        // The condition is true on a first attach (no wrapper yet) or when the wrapper's base is
        // the same activity; a different activity means the instance outlived its first host.
        Preconditions.a(contextWrapper == null || FragmentComponentManager.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
