/*
 * Adds Hilt injection to ArticlesFragment, a ComposableFragment. On attach it wraps the host
 * context, then injects the fragment once through the component from a lazily built
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out that wrapper so work done
 * from the fragment sees its component, and the default ViewModel factory goes through Hilt. The
 * wrapper has to exist before inject runs, and both onAttach overloads keep that order.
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

import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

abstract class Hilt_ArticlesFragment extends ComposableFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once from the host context and then reused. It is never cleared, so a later attach keeps
   * the first wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context when the wrapper is built. When true, getContext returns the
   * wrapper even while the host context is null.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  /**
   * Guards creation of componentManager. The volatile field and the second null check inside the
   * lock give concurrent callers one shared manager.
   */
  private final java.lang.Object componentManagerLock;

  /**
   * Lets repeated onAttach calls inject only once.
   */
  private boolean injected;

  public Hilt_ArticlesFragment() {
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
    // Before the first attach the flag is still false and the host context is null. Null is
    // returned instead of building a wrapper around no context.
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
    // Re-attaching is allowed only to the activity the existing wrapper came from. Any other
    // activity makes checkState throw.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override()
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a fragment wrapper, so views inflated here get a context tied to
    // this fragment.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so if injection throws, a later attach does not
      // retry it.
      injected = true;
      ((ArticlesFragment_GeneratedInjector) generatedComponent()).injectArticlesFragment(((ArticlesFragment) this));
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
   * Called once per fragment, under the lock in componentManager. An override changes the manager
   * that generatedComponent and inject use.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
