/*
 * Supplies the dependency-injection plumbing for LeagueMDStatsPlayerFragment: a lazily created
 * component manager, a wrapped context, and injection on attach. Both onAttach overloads build the
 * wrapped context before injecting, and inject runs at most once per instance, so the fields are
 * set by the time attach returns. getContext and the layout inflater hand out wrappers tied to
 * this fragment. The default ViewModel factory comes from DefaultViewModelFactories, given this
 * fragment and the base factory.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

abstract class Hilt_LeagueMDStatsPlayerFragment extends ComposableFragment implements
    GeneratedComponentManagerHolder {
  /**
   * volatile, together with the lock-guarded second null check in componentManager, lets
   * concurrent first callers create exactly one manager. Later reads see it without taking the
   * lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject idempotent, so calling both onAttach overloads or attaching again still injects
   * only once.
   */
  private boolean injected = false;

  public Hilt_LeagueMDStatsPlayerFragment() {
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Public and not final, so a subclass can supply a different manager. componentManager calls it
   * only while the field is still null.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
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
   * Created on first need and then reused, so every later getContext call returns the same wrapper
   * object.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      // The flag is computed from the base context once, at the same time as the wrapper, and
      // getContext reads it afterwards.
      disableGetContextFix = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null. Unless the flag is set, null is returned instead
    // of building a wrapper around no context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The condition holds only when no wrapper exists yet or FragmentComponentManager.b of the
    // wrapper is this same activity. Otherwise the message reports onAttach with a different
    // Context.
    Preconditions.a(wrappedContext == null || FragmentComponentManager.b(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public void inject() {
    // The flag is set before the injector call, so a nested call made during injection does
    // nothing.
    if (!injected) {
      injected = true;
      ((LeagueMDStatsPlayerFragment_GeneratedInjector) generatedComponent()).injectLeagueMDStatsPlayerFragment(((LeagueMDStatsPlayerFragment) this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a fragment-bound wrapper, so views inflated for this fragment get
    // that wrapper as their context, not the inflater's own context.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
  }
}
