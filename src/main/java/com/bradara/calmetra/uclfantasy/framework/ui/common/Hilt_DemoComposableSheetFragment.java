/*
 * Hooks DemoComposableSheetFragment into Hilt. On attach, it wraps the host context once, then
 * runs the injector once per fragment through a component manager that is created lazily.
 * getContext and onGetLayoutInflater hand out context wrappers tied to this fragment. The default
 * ViewModel factory is routed through Hilt's fragment factory, with the superclass factory passed
 * along to it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

abstract class Hilt_DemoComposableSheetFragment extends ComposableBottomSheetFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Read from the host context only when the wrapper is first built. When it is true, getContext
   * keeps returning the wrapper even after the base context is gone.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile, so the double-checked creation in fragmentComponentManager publishes a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Lets inject run the injector only once per instance, even though both onAttach overloads call
   * inject.
   */
  private boolean injected = false;

  public Hilt_DemoComposableSheetFragment() {
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    boolean sameContext;
    // On the first attach no wrapper exists yet, so the check passes. Later attaches compare the
    // wrapper's activity with the new activity by identity, so attaching to a different activity
    // gives false.
    if (componentContext != null) {
      Context attachedActivity;
      attachedActivity = FragmentComponentManager.findActivity(componentContext);
      sameContext = attachedActivity == activity;
    } else {
      sameContext = true;
    }
    Preconditions.a(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * The wrapper is built only once, so later attaches keep the first wrapper and the flag read
   * with it.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no base context and the flag false, this returns null as a detached fragment would;
    // otherwise it falls through to the wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The flag is set before the injector call, so an injection that throws is not retried. The
   * casts require the concrete class to be DemoComposableSheetFragment.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((DemoComposableSheetFragment_GeneratedInjector) generatedComponent()).injectDemoComposableSheetFragment((DemoComposableSheetFragment) this);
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
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this fragment get a context wrapper tied to it. cloneInContext
    // returns a new inflater and leaves the superclass's inflater unchanged.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The read outside the lock skips locking once the manager exists. The second read inside the
   * lock stops two threads from both creating a manager.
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

  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }
}
