/*
 * Adds Hilt injection to the view-binding bottom sheet dialog for skill filters. On attach, it
 * builds a context wrapper tied to this fragment once, then injects the fragment's fields through
 * a generated component. That component comes from a manager that is created lazily under a lock.
 * getContext returns the same wrapper. Inflaters are cloned into a fragment-bound wrapper so that
 * inflated views also reach the fragment's component. Injection runs at most once per instance,
 * because the injected flag guards it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.skill;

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

/**
 * Generic over the binding type VB. Only the concrete dialog can use it, because inject casts this
 * to SkillBottomSheetDialog, and that cast throws ClassCastException for any other subclass.
 */
abstract class Hilt_SkillBottomSheetDialog<VB extends ViewBinding>
        extends BaseVBBottomSheetDialogFragment<VB>
        implements GeneratedComponentManagerHolder {
    /**
     * Null until the first onAttach or getContext call, then kept for the fragment's lifetime. It
     * wraps the base context together with this fragment.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile, so that the unlocked null check in lazyComponentManager sees a fully built manager
     * published by another thread.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Set from FragmentGetContextFix.a when the wrapper is first built. getContext reads it only
     * when the base context is null.
     */
    private boolean disableGetContextFix;

    private final Object componentManagerLock = new Object();

    /**
     * Makes inject a no-op when both onAttach overloads run for one attach.
     */
    private boolean injected;

    public Hilt_SkillBottomSheetDialog(
            Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
        super(bindingInflater);
        disableGetContextFix = false;
        injected = false;
    }

    /**
     * Does nothing after the first successful call. The wrapper and the flag therefore reflect the
     * context seen at that call, even if the fragment later attaches again.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override
    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    /**
     * Called at most once, from inside the lock in lazyComponentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Report no context while detached unless the get-context fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        // Once the base context is non-null, or the flag allows it, the caller gets the fragment
        // wrapper rather than the raw base context.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // Requesting the component here builds the manager on first use. The cast fails unless
            // the component implements the skill dialog's generated injector.
            SkillBottomSheetDialog_GeneratedInjector injector = ((SkillBottomSheetDialog_GeneratedInjector) generatedComponent());
            injector.injectSkillBottomSheetDialog((SkillBottomSheetDialog) this);
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The wrapper is set up before injection. A second call through the other onAttach
        // overload skips both steps, because of the null check and the injected flag.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the original inflater's settings but uses a wrapper around that inflater
        // and this fragment as its context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public final FragmentComponentManager lazyComponentManager() {
        // Double-checked locking. The outer check avoids the lock once a manager exists. The inner
        // check stops two threads that both saw null from creating two managers.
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

        ContextWrapper wrappedContext = componentContext;
        // Passes Preconditions.a a condition that holds on first attach (no wrapper yet) or when
        // FragmentComponentManager.b maps the existing wrapper to this same activity.
        Preconditions.a(wrappedContext == null || FragmentComponentManager.b(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }
}
