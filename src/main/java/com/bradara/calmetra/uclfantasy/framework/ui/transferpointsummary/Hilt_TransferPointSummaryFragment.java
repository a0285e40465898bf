/*
 * Gives TransferPointSummaryFragment a Hilt fragment component and wraps its context and layout
 * inflater in Hilt context wrappers. Attachment drives the flow: each onAttach builds the wrapped
 * context once, then injects the fragment once through the component from
 * fragmentComponentManager. That manager is created lazily under a lock and backs both
 * generatedComponent and componentManager. getContext returns the wrapper instead of the host
 * context.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferpointsummary;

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

import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_TransferPointSummaryFragment<VB extends ViewBinding> extends BaseVBFragment<VB> implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;

   private volatile FragmentComponentManager componentManager;

   /**
    * False until the wrapper is built, then set from FragmentGetContextFix.a for the host context.
    * getContext reads it to decide what to return once the host context is null.
    */
   private boolean disableGetContextFix;

   private final Object componentManagerLock = new Object();

   /**
    * Makes sure field injection runs at most once, even though both onAttach overloads call
    * inject.
    */
   private boolean injected = false;

   public Hilt_TransferPointSummaryFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> viewBindingFactory) {
      super(viewBindingFactory);
   }

   @Override
   public final Object generatedComponent() {
      return this. fragmentComponentManager().generatedComponent();
   }

   public GeneratedComponentManager componentManager() {
      return fragmentComponentManager();
   }

   /**
    * Returns a new {@link FragmentComponentManager}.
    * <p>
    * Override this method to return a custom {@link FragmentComponentManager}.
    */
   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public Context getContext() {
      // Before the wrapper exists, disableGetContextFix is always false, so a missing host context
      // returns null here and the wrapper is never built from a null context. After the wrapper is
      // built with the flag set to true, the cached wrapper is returned even when the host context
      // is null.
      if (super.getContext() == null && !disableGetContextFix) {
        return null;
      }
      initializeComponentContext();
      return componentContext;
   }

   private void initializeComponentContext() {
      if (componentContext == null) {
        componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
        disableGetContextFix = FragmentGetContextFix.a(super.getContext());
      }
    }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Casts the component to the injector interface and this to TransferPointSummaryFragment, so
    * the concrete fragment must be that class.
    */
   public void inject() {
      if(!injected) {
        injected = true;
        ((TransferPointSummaryFragment_GeneratedInjector)this.generatedComponent()).injectTransferPointSummaryFragment(((TransferPointSummaryFragment)this));
      }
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
      LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
      return superLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(superLayoutInflater, this));
    }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentContext = this.componentContext;
        // The check passes when no wrapper exists yet, or when FragmentComponentManager.b applied
        // to the existing wrapper equals this activity; otherwise the given message is reported.
        Preconditions.a(componentContext == null || FragmentComponentManager.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

   public final FragmentComponentManager fragmentComponentManager() {
      // Double-checked locking. The volatile read skips the lock after the first creation, and the
      // second check inside the lock stops createComponentManager from running twice when two
      // threads race.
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
