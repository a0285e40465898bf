/*
 * Connects the fragment to a Hilt fragment component. On attach it wraps the host context in a
 * FragmentContextWrapper that points back at this fragment, then injects fields once through the
 * generated component. The component manager is created lazily and shared by generatedComponent,
 * componentManager and inject. getContext and onGetLayoutInflater hand out wrapped contexts, so
 * code that reaches the fragment through those contexts resolves the same component. In both
 * onAttach overloads, super.onAttach runs first, then the context wrapper is built, and injection
 * comes last.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferhistory;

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

abstract class Hilt_TransferHistoryFragment extends ComposableFragment implements GeneratedComponentManagerHolder {
    private boolean disableGetContextFix;
    private ContextWrapper componentContext;
    /**
     * volatile so a thread that skips the lock in fragmentComponentManager still sees a fully
     * constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager; reads after creation take no lock.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call inject for one attach, so this flag turns the second call into
     * a no-op.
     */
    private boolean injected = false;

    public Hilt_TransferHistoryFragment() {
    }

    // Wraps the host context once so that the fragment component can be resolved from it.
    private void initializeComponentContext() {
        if (componentContext == null) {
            Context parentContext = super.getContext();
            // Built once and reused on every later attach, which is why onAttach(Activity) checks
            // that a reattach targets the same activity.
            componentContext =
                    new ViewComponentManager.FragmentContextWrapper(parentContext, this);
            // Read together with the wrapper, so getContext keeps the same detached behaviour for
            // the fragment's lifetime.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    /**
     * Not final and called only inside the lock in fragmentComponentManager, so an override runs
     * at most once per fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    // Stays null while detached unless the get-context fix is disabled.
    @Override
    public Context getContext() {
        // Before the first attach the flag is still false, so this returns null rather than
        // building a wrapper around a null parent. After a detach with the fix disabled, the
        // cached wrapper is returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed along so DefaultViewModelFactories can build the
        // factory this fragment's ViewModels come from.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((TransferHistoryFragment_GeneratedInjector) generatedComponent())
                    .injectTransferHistoryFragment(
                            (TransferHistoryFragment) this);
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
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the original inflater's settings but swaps in a wrapper bound to this
        // fragment.
        return layoutInflater.cloneInContext(
                new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    // Lazily creates the component manager with double-checked locking.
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
        // On the first attach componentContext is null, so the check passes; later attaches must
        // resolve to the same activity.
        ContextWrapper wrappedContext = componentContext;
        Preconditions.a(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }
}
