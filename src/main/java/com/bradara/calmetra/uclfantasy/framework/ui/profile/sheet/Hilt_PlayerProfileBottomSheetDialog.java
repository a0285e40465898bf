/*
 * Connects the player profile bottom sheet to Hilt's dependency graph. Each instance lazily builds
 * one FragmentComponentManager under double-checked locking. It wraps the host context and the
 * layout inflater in FragmentContextWrapper so that lookups resolve against the fragment's
 * component. Member injection runs once, on the first onAttach call of either overload. View
 * models from the default factory go through Hilt's fragment factory, and subclasses supply the
 * view-binding inflater through the constructor.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet;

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

import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_PlayerProfileBottomSheetDialog<VB extends ViewBinding>
    extends BaseVBBottomSheetDialogFragment<VB> implements GeneratedComponentManagerHolder {

  /**
   * Volatile so that the unlocked first null check in fragmentComponentManager sees a fully built
   * manager written by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped before the injector runs, so when both onAttach overloads fire, or attach repeats, the
   * fields are injected only once per instance.
   */
  private boolean injected = false;

  public Hilt_PlayerProfileBottomSheetDialog(
      @NonNull Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  /**
   * Built once from the first non-null base context and then reused, so getContext returns the
   * same wrapper on every call.
   */
  private ContextWrapper componentContext;

  /**
   * Read from FragmentGetContextFix when the wrapper is built; it stays false until then.
   */
  private boolean disableGetContextFix;

  @Override
  public Context getContext() {
    // Before attach the base context is null and the flag is false, so null is returned. If the
    // fix was read as disabled, a detached fragment instead keeps returning the wrapper built
    // during attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    // The null check makes repeated calls harmless: the wrapper and the flag are taken from the
    // first base context only.
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @NonNull
  @Override
  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  @NonNull
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Returns a factory that creates @HiltViewModel-annotated ViewModels, falling back to the default factory.
  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The cast to PlayerProfileBottomSheetDialog requires that the runtime object be that subclass.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((PlayerProfileBottomSheetDialog_GeneratedInjector) generatedComponent()).injectPlayerProfileBottomSheetDialog((PlayerProfileBottomSheetDialog) this);
    }
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    // super.onAttach runs first so super.getContext() is non-null when the wrapper is built, and
    // injection follows so fields are set before onCreate.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a FragmentContextWrapper, so views inflated for this dialog can reach the
    // fragment's component.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @NonNull
  public final FragmentComponentManager fragmentComponentManager() {
    // The fast path skips the lock once the manager exists, and the second check inside the lock
    // stops two racing threads from each creating one.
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
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Captures the wrapper from any earlier attach before initializeComponentContext could run
    // again.
    ContextWrapper wrappedContext = componentContext;
    // The condition holds on a first attach (no wrapper yet) or when the earlier wrapper resolves
    // to this same activity.
    Preconditions.a(
            wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
