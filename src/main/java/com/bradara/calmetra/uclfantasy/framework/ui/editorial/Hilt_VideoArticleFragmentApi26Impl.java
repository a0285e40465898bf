/*
 * Same Hilt wiring as the plain video article base, here for VideoArticleFragmentApi26Impl on top
 * of ViewComposableFragment. Attaching builds a context wrapper and then injects exactly once. The
 * component manager is created lazily under a lock, and getContext, inflation and ViewModel
 * creation go through Hilt wrappers.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.editorial;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.bradara.calmetra.uclfantasy.framework.ui.common.ViewComposableFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

abstract class Hilt_VideoArticleFragmentApi26Impl extends ViewComposableFragment
        implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach and returned by getContext from then on; the shown code never
     * clears it.
     */
    private ContextWrapper componentContext;
    /**
     * Read from FragmentGetContextFix.a when the wrapper is built. If false, getContext yields
     * null once the host context is gone.
     */
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Makes inject a no-op after the first successful entry, whichever onAttach overload called
     * it.
     */
    private boolean injected;

    public Hilt_VideoArticleFragmentApi26Impl() {
        componentManagerLock = new Object();
        injected = false;
        disableGetContextFix = false;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            // super.getContext() is read again here, so the flag reflects the same host context
            // the wrapper was built on.
            disableGetContextFix = FragmentGetContextFix.a(super.getContext());
        }
    }

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no host context and the fix flag is off; otherwise it
        // returns the stored wrapper, creating it if needed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Flipped before the generated injector is called, so a failure inside it is not
            // retried on a later attach.
            injected = true;
            ((VideoArticleFragmentApi26Impl_GeneratedInjector) generatedComponent())
                    .injectVideoArticleFragmentApi26Impl(((VideoArticleFragmentApi26Impl) this));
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
        LayoutInflater fromGlobal = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper around it, so views inflated through it get a Hilt
        // fragment context.
        return fromGlobal.cloneInContext(new ViewComponentManager.FragmentContextWrapper(fromGlobal, this));
    }

    public final FragmentComponentManager fragmentComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Double-checked locking: the volatile field plus this second check ensure a
                // single FragmentComponentManager per fragment.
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
        ContextWrapper contextWrapper = componentContext;
        // If a wrapper already exists, FragmentComponentManager.b of it must equal the activity
        // now attaching; otherwise the precondition fails with the message shown.
        Preconditions.a(contextWrapper == null || FragmentComponentManager.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
