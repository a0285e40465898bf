/*
 * Base bottom-sheet fragment that owns its Hilt component, wraps the Context and LayoutInflater,
 * and injects TeamNotificationSettingsBottomSheetFragment once on attach. Both onAttach overloads
 * build the wrapper first, then fetch the component through generatedComponent. That method lazily
 * creates one FragmentComponentManager, which every later call reuses. ViewModels requested
 * through the default factory go through Hilt's fragment factory, which is built over the
 * superclass factory.
 */
package com.bradara.ucl.ui.notifications;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TeamNotificationSettingsBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to DefaultViewModelFactories, and the factory it
        // returns is the one used for this fragment's ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Injection runs inline both here and in the Activity overload. The shared injected flag
        // lets only the first of them do it.
        if (!injected) {
            injected = true;
            ((TeamNotificationSettingsBottomSheetFragment_GeneratedInjector) this.generatedComponent())
                    .injectFragment(((TeamNotificationSettingsBottomSheetFragment) this));

        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    public final void initContextWrapper() {
        if (componentContext == null) {
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When detached, null is returned unless the stored flag is true; in that case the first
        // wrapper, kept in componentContext, is returned instead.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        // The condition passes when no wrapper exists yet, or when the wrapper's activity is the
        // activity now attaching.
        Preconditions.a(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((TeamNotificationSettingsBottomSheetFragment_GeneratedInjector) this.generatedComponent())
                    .injectFragment(((TeamNotificationSettingsBottomSheetFragment) this));
        }
    }

    /**
     * Declared volatile so that a thread which sees it as non-null also sees a fully built manager
     * in the double-checked lock below.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean contextFixApplied = false;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock once the manager is set. The second check inside the
        // lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


}
