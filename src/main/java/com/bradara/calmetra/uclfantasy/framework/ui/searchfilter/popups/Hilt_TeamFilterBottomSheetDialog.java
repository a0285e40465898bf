/*
 * Attaches TeamFilterBottomSheetDialog, a view-binding bottom sheet, to Hilt's fragment component.
 * The first onAttach wraps the host context in a FragmentContextWrapper. It then obtains the
 * component from a lazily created FragmentComponentManager, casts it to
 * TeamFilterBottomSheetDialog_GeneratedInjector and fills the dialog's fields a single time.
 * Contexts and inflaters given out later are wrapped around this fragment, and the ViewModel
 * factory is routed through Hilt.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups;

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

public abstract class Hilt_TeamFilterBottomSheetDialog<VB extends ViewBinding> extends BaseVBBottomSheetDialogFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Stays set after the first attach, so onAttach(Activity) can compare it against the next host.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Keeps inject to one run even though both attach callbacks invoke it.
   */
  private boolean injected = false;

  private final Object componentManagerLock = new Object();

  /**
   * Marked volatile so the lock-free first read in lazyComponentManager never sees a half-built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  public Hilt_TeamFilterBottomSheetDialog(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host, super.getContext() is null. In that case null is returned unless the fix is
    // disabled.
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

  public void inject() {
    if (!injected) {
      // The flag is flipped first. The cast fails with ClassCastException if the instance is not a
      // TeamFilterBottomSheetDialog.
      injected = true;
      ((TeamFilterBottomSheetDialog_GeneratedInjector) this.generatedComponent()).injectTeamFilterBottomSheetDialog((TeamFilterBottomSheetDialog) this);
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The context wrapper must exist before inject runs, and both finish during attach, before
    // onCreate.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Fails only when a wrapper already exists and its activity differs from the one now
    // attaching.
    Preconditions.a(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public final FragmentComponentManager lazyComponentManager() {
    // Double-checked locking: the outer test avoids locking once the manager is set, and the inner
    // test prevents a second manager from being created.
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
