/*
 * Adds dependency injection to NewManagerAddedBottomSheetFragment. Either onAttach overload calls
 * the superclass first, then wraps the host context in a
 * ViewComponentManager.FragmentContextWrapper, and then injects. The injected flag keeps a second
 * attach from injecting again. getContext and the layout inflater hand out wrappers tied to this
 * fragment. One lazily created FragmentComponentManager backs both componentManager() and
 * generatedComponent().
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

abstract class Hilt_NewManagerAddedBottomSheetFragment extends ComposableBottomSheetFragment implements GeneratedComponentManagerHolder {
  /**
   * Created by the first initializeComponentContext call and never cleared here; getContext
   * returns it, and onAttach(Activity) checks it against the new activity.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  // Lazily initialized in getOrCreateComponentManager()
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_NewManagerAddedBottomSheetFragment() {
    super();
    disableGetContextFix = false;
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return getOrCreateComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While the fix is not disabled, a null superclass context (before attach or after detach)
    // makes this return null rather than the wrapper.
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
      injected = true;
      // Both casts must hold: the component must implement
      // NewManagerAddedBottomSheetFragment_GeneratedInjector and this object must be a
      // NewManagerAddedBottomSheetFragment, or a ClassCastException is thrown.
      NewManagerAddedBottomSheetFragment_GeneratedInjector injector = ((NewManagerAddedBottomSheetFragment_GeneratedInjector) generatedComponent());
      injector.injectNewManagerAddedBottomSheetFragment((NewManagerAddedBottomSheetFragment) this);
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach, so super.getContext() already holds the host when the wrapper is
    // built.
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
      disableGetContextFix = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get the fragment-bound wrapper as their context.
    return superLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(superLayoutInflater, this));
  }

  public final FragmentComponentManager getOrCreateComponentManager() {
    // Double-checked locking: once the field is set, the volatile read skips the lock, and the
    // inner check stops two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @SuppressWarnings("deprecation")
  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Passes when no wrapper exists yet, or when FragmentComponentManager.b of the existing
    // wrapper is this same activity; otherwise false and the message go to Preconditions.a.
    Preconditions.a(wrappedContext == null
        || FragmentComponentManager.b(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
