/*
 * Connects the create-or-join bottom sheet to Hilt on top of
 * NonCollapsableBottomSheetDialogFragment, to which it passes the binding inflate function. Either
 * onAttach overload wraps the host context once. It then injects the fragment once, through the
 * component of a lazily built FragmentComponentManager. getContext returns that wrapped context
 * and the cloned layout inflater uses it, while the default view-model factory is routed through
 * Hilt, so dependency lookups go through the same per-fragment component.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.bradara.calmetra.uclfantasy.framework.ui.common.NonCollapsableBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

abstract class Hilt_CreateOrJoinBottomSheetDialogFragment<VB extends ViewBinding> extends NonCollapsableBottomSheetDialogFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Built on first attach from the fragment's own context and then reused; getContext and the
   * onAttach(Activity) check both read it.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes injection run once per instance even when attach happens more than once.
   */
  private boolean injected = false;

  public Hilt_CreateOrJoinBottomSheetDialogFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
    super(inflate);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @NonNull
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the volatile field is set, and
    // the inner check stops two racing threads from each creating a manager.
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
  @CallSuper
  @MainThread
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The first attach passes because the wrapper is still null. A later attach to a different
    // activity fails, since the fields were injected from the first one.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the call, so a re-entrant inject does nothing.
      injected = true;
      ((CreateOrJoinBottomSheetDialogFragment_GeneratedInjector) generatedComponent()).injectCreateOrJoinBottomSheetDialogFragment((CreateOrJoinBottomSheetDialogFragment) this);
    }
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(new ViewComponentManager.FragmentContextWrapper(result, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // After detach, super.getContext() is null and the flag is false, so null is returned instead
    // of the old wrapper. With the fix disabled, the existing wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }
}
