/*
 * Connects a LeaguesFragment to the Hilt fragment component. Attaching wraps the host context in a
 * FragmentContextWrapper, the component manager is created lazily under a lock, and the fields are
 * injected once through LeaguesFragment_GeneratedInjector. getContext and onGetLayoutInflater hand
 * out wrapped contexts, and the default ViewModel factory is routed through
 * DefaultViewModelFactories. The binding factory goes straight to BaseVBFragment.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues;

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

public abstract class Hilt_LeaguesFragment<VB extends ViewBinding> extends BaseVBFragment<VB> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Volatile so the unlocked null test in getOrCreateComponentManager sees a fully published
   * manager without taking the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so fields are set only once, even though both onAttach overloads call it.
   */
  private boolean injected = false;

  /**
   * Read once, when the wrapper is built; it decides whether getContext may return the wrapper
   * while super.getContext() is null.
   */
  private boolean disableGetContextFix;

  public Hilt_LeaguesFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingFactory) {
    super(bindingFactory);
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper, so onAttach(Activity) first checks that a reused
    // wrapper belongs to the same activity.
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public GeneratedComponentManager componentManager() {
    return getOrCreateComponentManager();
  }

  public final FragmentComponentManager getOrCreateComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // Before attach or after detach, super.getContext() is null and null is returned, unless
    // disableGetContextFix is set. In that case the wrapper is returned, and it is created on
    // demand if it does not exist yet.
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

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    Preconditions.a(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public void inject() {
    // The flag is set before the injector call, so a re-entrant call does not inject twice.
    if (!injected) {
      injected = true;
      ((LeaguesFragment_GeneratedInjector) this.generatedComponent()).injectLeaguesFragment((LeaguesFragment) this);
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
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
