/*
 * Base class for CreatePlayerFilterFragment that connects the fragment to Hilt. On attach it wraps
 * the host context in a FragmentContextWrapper and then injects the fragment once, using the
 * component from lazyComponentManager, which is built on first use under a lock. getContext and
 * the inflater from onGetLayoutInflater both hand out wrapped contexts tied to this fragment. The
 * default view model factory is routed through DefaultViewModelFactories. inject casts this to
 * CreatePlayerFilterFragment, so the class works only as that fragment's parent.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter;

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

abstract class Hilt_CreatePlayerFilterFragment<VB extends ViewBinding> extends BaseVBFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Built once by initializeComponentContext and reused afterwards; null until the first attach,
   * or the first getContext call that goes past the null check.
   */
  private ContextWrapper componentContext;

  /**
   * volatile so the unlocked null check in lazyComponentManager sees a manager that another thread
   * has fully built.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Set from the result of FragmentGetContextFix.a during the first context setup; while false,
   * getContext returns null whenever the fragment has no host context.
   */
  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, and this flag makes sure injection happens at most once.
   */
  private boolean injected = false;

  public Hilt_CreatePlayerFilterFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingView) {
    super(bindingView);
  }

  /**
   * Wraps only once: later calls leave the wrapper and the flag unchanged, even if the host
   * context has changed.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context and disableGetContextFix false, returns null instead of a wrapper; with
    // the flag true, it falls through and returns the stored wrapper.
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

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // Super runs first so the host context is set before initializeComponentContext reads
    // super.getContext.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper, so views inflated for this fragment get a context tied
    // to it rather than the plain host context.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  /**
   * Double-checked locking: the first check skips the lock once the manager exists, and the second
   * stops two threads from each building one.
   */
  public final FragmentComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Fails with the given message when a wrapper already exists and FragmentComponentManager.b on
    // it does not return this activity, so reattaching to a different activity is rejected before
    // injection.
    Preconditions.a(wrapper == null || FragmentComponentManager.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * Sets the flag before injecting, so any later call, including one made during injection, is
   * skipped; the casts fail unless the component implements
   * CreatePlayerFilterFragment_GeneratedInjector and this is a CreatePlayerFilterFragment.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((CreatePlayerFilterFragment_GeneratedInjector) generatedComponent()).injectCreatePlayerFilterFragment((CreatePlayerFilterFragment) this);
    }
  }

  /**
   * Builds the component manager if needed, then returns its component; inject casts this object
   * to the fragment's injector type.
   */
  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }
}
