/*
 * Hilt base class between TransferSummaryFragment and BaseVBFragment; it injects the fragment's
 * dependencies when the fragment attaches. On attach it wraps the host context once in a
 * FragmentContextWrapper, then gets the component from a lazily created FragmentComponentManager.
 * It passes the fragment to that component's injectTransferSummaryFragment. getContext and
 * onGetLayoutInflater hand out wrapped contexts tied to this fragment, and the default ViewModel
 * factory goes through Hilt. The injected flag is set before the injector runs, so one instance's
 * inject() body runs at most once.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfersummary;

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

abstract class Hilt_TransferSummaryFragment<VB extends ViewBinding> extends
        BaseVBFragment<VB> implements GeneratedComponentManagerHolder {

    /**
     * The ViewComponentManager.FragmentContextWrapper for this fragment.
     */
    private ContextWrapper componentContext;

    /**
     * Whether the Fragment.getContext() fix is disabled.
     */
    private boolean disableGetContextFix = false;

    /**
     * The lazily-created FragmentComponentManager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Lock used to guard the componentManager.
     */
    private final Object componentManagerLock = new Object();
    private boolean injected = false;


    public Hilt_TransferSummaryFragment(
            Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> binding) {
        super(binding);
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the fix flag. Later calls keep both, so
        // they reflect the context seen first.
        if (componentContext == null) {
            componentContext =
                    new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    /**
     * Returns the component manager for this fragment.
     */
    @Override
    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    /**
     * Creates a {@link FragmentComponentManager} for this fragment.
     *
     * <p>Override this method to provide an alternative {@link GeneratedComponentManager}.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Lazily creates the {@link FragmentComponentManager}.
     *
     * <p>If you need to override this behavior, see {@link #createComponentManager()}.
     */
    public final FragmentComponentManager lazyComponentManager() {
        // Double-checked locking. The volatile read skips the lock once the field is set, and the
        // second null check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached again to a different activity.
        ContextWrapper wrappedContext = componentContext;
        // On the first attach componentContext is still null, so the check passes. After that it
        // passes only when the wrapper's activity is this same activity; otherwise checkState
        // throws IllegalStateException with this message.
        Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initializeComponentContext();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The framework's onAttach(Context) can itself call onAttach(Activity), so both overloads
        // may run for one attach. The null check in initializeComponentContext and the injected
        // flag turn the repeated steps into no-ops.
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // With no base context, null is returned unless disableGetContextFix is true. In that
        // case, and whenever a base context exists, the cached wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater with a fresh wrapper, so views it inflates get a context
        // that leads back to this fragment.
        return inflater.cloneInContext(
                new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass default. Hilt-annotated ViewModels get injected
        // constructors, and others fall back to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((TransferSummaryFragment_GeneratedInjector) generatedComponent())
                    .injectTransferSummaryFragment((TransferSummaryFragment) this);
        }
    }
}
