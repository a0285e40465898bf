/*
 * Base class that lets a CreateOrJoinBottomSheetDialogFragment receive Hilt injection. On attach
 * it wraps the host context, lazily builds a FragmentComponentManager, and injects the fragment
 * once through the component cast to the injector interface. getContext and onGetLayoutInflater
 * hand out FragmentContextWrapper instances tied to this fragment. Code holding that context or
 * the inflated views can therefore reach this fragment's component. The component manager is
 * created at most once under a double-checked lock. The injected flag stops injection from
 * repeating when onAttach runs again.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.popup;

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

import com.bradara.calmetra.uclfantasy.framework.ui.common.NonCollapsableBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_CreateOrJoinBottomSheetDialogFragment<VB extends ViewBinding> extends NonCollapsableBottomSheetDialogFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach, then reused for the rest of the fragment's life.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * volatile is needed by the double-checked locking in lazyComponentManager. A thread that reads
   * a non-null value then also sees a fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * The flag is set before the injection call, so a re-entrant inject() during injection returns
   * without injecting twice.
   */
  private boolean injected = false;

  public Hilt_CreateOrJoinBottomSheetDialogFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflater) {
    super(inflater);
  }

  private void initializeComponentContext() {
    // Only the first call creates the wrapper. Later calls keep it, so the context handed out
    // stays the same object across re-attaches.
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  /**
   * Reached only from lazyComponentManager, at most once per fragment. The method is public and
   * not final, so a subclass may override it to supply another manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // While detached, super.getContext() is null. Unless disableGetContextFix was set at
    // initialization, null is returned here instead of a wrapper left over from an earlier attach.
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
      ((CreateOrJoinBottomSheetDialogFragment_GeneratedInjector) generatedComponent()).injectCreateOrJoinBottomSheetDialogFragment((CreateOrJoinBottomSheetDialogFragment) this);
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.a(componentContext == null || FragmentComponentManager.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this inflater get a context that wraps this fragment, which lets them
    // reach the fragment's component.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  public final FragmentComponentManager lazyComponentManager() {
    // The outer check skips locking once the manager exists. The inner check, under the lock,
    // stops two threads that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
