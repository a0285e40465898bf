/*
 * Connects a view-binding fragment to Hilt so that OnBoardingFragment has its fields injected when
 * it attaches. On attach, the host context is wrapped once and the component manager is built
 * lazily under a lock. The component that manager returns is cast to
 * OnBoardingFragment_GeneratedInjector, which injects the concrete OnBoardingFragment. getContext
 * and onGetLayoutInflater hand out the wrapped context, and the view-model factory is wrapped so
 * Hilt can supply view models.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.onboarding;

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

public abstract class Hilt_OnBoardingFragment<VB extends ViewBinding> extends BaseVBFragment<VB>
    implements GeneratedComponentManagerHolder {
  /**
   * Set on the first attach and never cleared in this class, so later calls reuse the same
   * wrapper.
   */
  private ContextWrapper componentContext;
  /**
   * Read once, together with componentContext. While it is false, getContext returns null whenever
   * the superclass has no context.
   */
  private boolean disableGetContextFix;
  /**
   * Volatile so that the unlocked null check in lazyComponentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Both onAttach overloads call inject, and this flag keeps injection to a single run.
   */
  private boolean injected = false;

  /**
   * The function builds the binding from the inflater, the parent and the attach flag, and is
   * passed straight to BaseVBFragment.
   */
  public Hilt_OnBoardingFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> f) {
    super(f);
  }

  // Only initializes the component context once, regardless of which `onAttach` runs first.
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  /**
   * Creates the component manager.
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
    // Before the first attach, disableGetContextFix is still false, so this returns null instead
    // of building a wrapper around a null context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass default factory so that view models registered with Hilt can be created
    // with their dependencies.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   Injects the base fragment
   */
  public void inject() {
    // The flag is set before injecting, so a failed injection is not retried. The casts require
    // the component to implement OnBoardingFragment_GeneratedInjector and this object to be an
    // OnBoardingFragment, otherwise a ClassCastException is thrown.
    if (!injected) {
      injected = true;
      ((OnBoardingFragment_GeneratedInjector) generatedComponent())
          .injectOnBoardingFragment(((OnBoardingFragment) this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach, so super.getContext() is already set when the wrapper is built.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps the inflater's settings but swaps in a wrapper bound to this fragment, so
    // views inflated through it can reach this fragment.
    return inflater.cloneInContext(
        new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final FragmentComponentManager lazyComponentManager() {
    // Double-checked locking: the second check stops two threads that both saw null from creating
    // two managers.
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
    // The condition holds only when no wrapper exists yet or the wrapper's activity is this same
    // activity, so attaching a second time to a different activity fails the check.
    Preconditions.a(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }
}
