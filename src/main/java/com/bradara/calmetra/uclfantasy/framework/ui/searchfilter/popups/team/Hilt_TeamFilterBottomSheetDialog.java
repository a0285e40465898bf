/*
 * Adds Hilt injection to the view-binding bottom sheet dialog used for team filters. Attaching
 * creates, once, a context wrapper that pairs the base context with this fragment, then injects
 * fields through a generated component. The component manager is created lazily under a lock and
 * shared by generatedComponent and componentManager. The wrapper built at attach is what
 * getContext returns. Inflaters are cloned around the fragment so inflated views can reach its
 * component. The injected flag stops repeat injection when more than one attach callback runs.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team;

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
 * Generic over the binding type VB. The cast in inject ties it to TeamFilterBottomSheetDialog, and
 * any other subclass would throw ClassCastException there.
 */
abstract class Hilt_TeamFilterBottomSheetDialog<VB extends ViewBinding>
        extends BaseVBBottomSheetDialogFragment<VB>
        implements GeneratedComponentManagerHolder {
    /**
     * Built on the first onAttach or getContext call and never replaced afterwards.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile for the double-checked locking in lazyComponentManager. Without it, another thread
     * could see a reference to a manager that is not fully built.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Taken from FragmentGetContextFix.a at the same moment the wrapper is created.
     */
    private boolean disableGetContextFix;

    private final Object componentManagerLock = new Object();

    /**
     * True after the first inject. Later onAttach calls then skip injection.
     */
    private boolean injected;

    public Hilt_TeamFilterBottomSheetDialog(
            Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater
    ) {
        super(bindingInflater);
        disableGetContextFix = false;
        injected = false;
    }

    /**
     * Guarded by the null check, so later calls cannot change the wrapper or the flag even if the
     * base context differs.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new ViewComponentManager
                    .FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.a(super.getContext());
        }
    }

    /**
     * Runs at most once, inside the lock.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    @Override
    public Context getContext() {
        // Report no context while detached unless the get-context fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Reached when the base context exists, or when the flag allows it while detached. It then
        // builds the wrapper if needed and returns it.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set before the injector call, so a failure inside injection still leaves the flag
            // true.
            injected = true;
            ((TeamFilterBottomSheetDialog_GeneratedInjector) generatedComponent())
                    .injectTeamFilterBottomSheetDialog((TeamFilterBottomSheetDialog) this);
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The same two steps as in the Activity overload; the second run does nothing.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a new wrapper around the inflater and this fragment, then clones the
        // inflater with that wrapper as its context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public final FragmentComponentManager lazyComponentManager() {
        // The fast path skips the lock once the manager exists. The second check inside the lock
        // keeps racing threads from each creating a manager.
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
        ContextWrapper wrappedContext = componentContext;
        // Gives Preconditions.a a condition that is true either before any wrapper exists or when
        // FragmentComponentManager.b relates the existing wrapper to this same activity.
        Preconditions.a(
                wrappedContext == null || FragmentComponentManager.b(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained."
        );
        initializeComponentContext();
        inject();
    }
}
