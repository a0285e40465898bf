/*
 * Connects the how-to-score bottom sheet to Hilt dependency injection. Attaching wraps the host
 * context in a fragment-aware wrapper and injects the fragment once, through a component manager
 * that is created on first use. getContext and the layout inflater both hand out that wrapper. The
 * view model factory is routed through Hilt so that injected view models can be resolved.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.howtoscore;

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

import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

abstract class Hilt_HowToScoreDialogFragment<VB extends ViewBinding> extends BaseVBBottomSheetDialogFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Built once by initializeComponentContext; it wraps the context the base fragment is attached
   * to.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so that threads reading it outside the lock see a fully constructed manager once
   * another thread has assigned it.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Read only once, when the wrapper is first built; until then it is false, so getContext returns
   * null while the fragment is unattached.
   */
  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, so this flag keeps injection to a single run per
   * instance.
   */
  private boolean injected = false;

  /**
   * The function takes an inflater, an optional parent and an attach flag, and returns the view
   * binding; it is passed straight to the base bottom sheet.
   */
  public  Hilt_HowToScoreDialogFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  // Lazily creates the component manager with double-checked locking
  public final FragmentComponentManager fragmentComponentManager() {
    // The unlocked first check skips synchronization on every call after the manager exists.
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

  /**
   * Does nothing if a wrapper already exists, so a later attach reuses the wrapper from the first
   * one.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      Context applicationContext = super.getContext();
      this.componentContext = new ViewComponentManager.FragmentContextWrapper(applicationContext, this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the fix enabled, a detached fragment reports no context. With it disabled, the wrapper
    // from the last attach is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with the wrapper gives views inflated by this fragment the same
    // fragment-aware context.
    return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // On the first attach there is no wrapper yet, so the check passes. On a later attach it
    // throws if the existing wrapper belongs to a different activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public void inject() {
    // The flag is set before the injector runs, so a second call made during or after injection
    // does nothing.
    if (!injected) {
      injected = true;
      ((HowToScoreDialogFragment_GeneratedInjector) generatedComponent()).injectHowToScoreDialogFragment(((HowToScoreDialogFragment)this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory with Hilt's fragment factory, which falls back to the base factory
    // for view models Hilt does not know.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
