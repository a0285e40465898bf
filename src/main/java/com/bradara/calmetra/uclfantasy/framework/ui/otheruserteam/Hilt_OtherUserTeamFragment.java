/*
 * Base class that connects a view-binding fragment to Hilt injection. Either onAttach overload
 * first runs the superclass attach, then wraps the host context once in a FragmentContextWrapper,
 * then injects the fragment through the component that fragmentComponentManager creates lazily.
 * getContext and onGetLayoutInflater hand out wrapped contexts instead of the raw ones. The
 * injected flag and the null checks on componentContext and componentManager make repeated attach
 * calls reuse the first wrapper and skip re-injection.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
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

abstract class Hilt_OtherUserTeamFragment<VB extends ViewBinding> extends BaseVBFragment<VB>
    implements GeneratedComponentManagerHolder {
  /**
   * The ViewComponentManager$FragmentContextWrapper for this Fragment.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so the unlocked null check in fragmentComponentManager sees a fully built manager
   * once another thread has stored it.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  // Set once the fragment has been injected.
  private boolean injected;

  @SuppressWarnings("nullness")
  public Hilt_OtherUserTeamFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> create) {
    super(create);
    injected = false;
  }

  /**
   * The ViewComponentManager$FragmentContextWrapper for this Fragment.
   */
  private void initializeComponentContext() {
    // The wrapper is built only once; later calls keep the first wrapper even if the superclass
    // context has changed since.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
      // getContext reads this flag to decide whether to return null when the superclass has no
      // context.
      disableGetContextFix = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @NonNull
  @SuppressWarnings("nullness")
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  private boolean disableGetContextFix = false;

  @Override
  public Context getContext() {
    // With no superclass context and the flag false, null is returned. With the flag true, a
    // wrapper is returned instead, and one built during an earlier attach stays in use after the
    // superclass context has gone null.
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
      // The flag is set before the injector runs, so a nested inject call made during injection
      // does nothing. The cast of this requires the concrete subclass to be OtherUserTeamFragment.
      injected = true;
      ((OtherUserTeamFragment_GeneratedInjector) generatedComponent()).injectOtherUserTeamFragment(
          (OtherUserTeamFragment) this);
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // The superclass attach runs first, then the wrapper is built, then injection, so the injected
    // fields are set by the time this method returns to a subclass override.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @NonNull
  @SuppressWarnings("nullness")
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made on every call, around the inflater rather than around the fragment's
    // componentContext.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  // Lazily creates the component manager, guarded by the lock.
  public final FragmentComponentManager fragmentComponentManager() {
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
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is read before initializeComponentContext runs: on the first attach it is still
    // null, so the condition holds, while a later attach is compared against the wrapper from
    // before. With the two steps swapped, the wrapper would always exist at this point.
    ContextWrapper wrappedActivity = componentContext;
    Preconditions.a(wrappedActivity == null || FragmentComponentManager.b(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // If both onAttach overloads run for one attach, the injected flag turns this second inject
    // into a no-op.
    inject();
  }
}
