/*
 * Hilt base class between TutorialFragment and BaseVBFragment that links the fragment to its
 * dependency component. Attaching builds a FragmentContextWrapper around the host context once. It
 * then lazily creates a FragmentComponentManager and injects the fragment through
 * TutorialFragment_GeneratedInjector. Contexts returned by getContext and by the layout inflater
 * are wrapped around this fragment, and ViewModels are created through Hilt's factory. Because the
 * injected flag is set before injection, later attaches of the same instance skip inject.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial;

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

abstract class Hilt_TutorialFragment<VB extends ViewBinding> extends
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
    /**
     * Set to true before the injector is called, so a second inject() call does nothing even if
     * the first did not finish.
     */
    private boolean injected = false;


    public Hilt_TutorialFragment(
            Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> binding) {
        super(binding);
    }

    private void initializeComponentContext() {
        // Builds the wrapper and reads the fix flag only while componentContext is null. Every
        // later call reuses the values from the first context seen.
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
        // The unlocked volatile check avoids locking once the manager exists. The re-check under
        // the lock makes sure at most one manager is ever stored.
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
        // Passes on a first attach, when no wrapper exists yet, or when the wrapper's activity
        // matches this one. Otherwise it throws IllegalStateException with this message.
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
        // onAttach(Context) in the framework can call onAttach(Activity), so this code may run
        // right after the other overload. The null check and the injected flag keep that second
        // pass from doing anything.
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null while there is no base context, unless disableGetContextFix is true.
        // Otherwise it returns the one cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made on each call. Views inflated through the clone see a context that
        // points back to this fragment.
        return inflater.cloneInContext(
                new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory. Hilt ViewModels are built with injected arguments,
        // and any other ViewModel goes to the default.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((TutorialFragment_GeneratedInjector) generatedComponent())
                    .injectTutorialFragment((TutorialFragment) this);
        }
    }
}
