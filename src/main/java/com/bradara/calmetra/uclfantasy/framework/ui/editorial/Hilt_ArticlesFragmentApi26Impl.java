/*
 * Adds Hilt injection to ArticlesFragmentApi26Impl, a ViewComposableFragment. Attaching wraps the
 * host context first and then injects the fragment a single time, using the component from a
 * FragmentComponentManager created on first use. getContext and onGetLayoutInflater expose that
 * wrapper so lookups from the fragment reach its component, and the default ViewModel factory is
 * routed through Hilt. Each onAttach overload builds the wrapper before calling inject, which
 * depends on it.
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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

abstract class Hilt_ArticlesFragmentApi26Impl extends ViewComposableFragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach from the host context and kept afterwards. A later attach reuses
   * it rather than rebuilding it.
   */
  private ContextWrapper componentContext;

  /**
   * Taken from the host context together with the wrapper. When true, getContext keeps returning
   * the wrapper after the host context becomes null.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  /**
   * Serialises creation of componentManager. The volatile read plus the repeated null check under
   * the lock ensure threads racing here end up with the same manager.
   */
  private final java.lang.Object componentManagerLock;

  /**
   * Ensures injection happens a single time however often onAttach runs.
   */
  private boolean injected;

  public Hilt_ArticlesFragmentApi26Impl() {
    super();this.disableGetContextFix = false;this.componentManagerLock = new java.lang.Object();this.injected = false;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override()
  public Context getContext() {
    // Until the first attach the flag defaults to false and the host context is null. The method
    // returns null rather than wrapping a missing context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override()
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override()
  @CallSuper()
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override()
  @CallSuper()
  @MainThread()
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A second attach must come from the same activity the wrapper was built on. A different one
    // fails checkState and throws.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override()
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a fragment wrapper, so views it inflates see a context bound to
    // this fragment.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      // Marked before calling the injector, so an injection that throws is not attempted again on
      // a later attach.
      injected = true;
      ((ArticlesFragmentApi26Impl_GeneratedInjector) generatedComponent()).injectArticlesFragmentApi26Impl(((ArticlesFragmentApi26Impl) this));
    }
  }

  @Override()
  public final java.lang.Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override()
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Runs once, inside the lock in componentManager. Overriding it swaps the manager behind
   * generatedComponent and inject.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
