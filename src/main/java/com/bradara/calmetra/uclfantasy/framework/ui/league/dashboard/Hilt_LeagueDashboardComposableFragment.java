/*
 * Connects the league dashboard fragment to Hilt: it wraps the fragment's context so lookups reach
 * the fragment component, creates that component's manager lazily, and injects fields on attach.
 * Both onAttach overloads build the context wrapper before calling inject, so the wrapper exists
 * before injection runs. getContext, onGetLayoutInflater and the view-model factory all go through
 * this fragment. The injected flag stops repeated attaches from injecting twice.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard;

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

abstract class Hilt_LeagueDashboardComposableFragment extends ComposableFragment implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   private boolean disableGetContextFix = false;
   /**
    * Volatile so that the unlocked null check in componentManager sees a manager that another
    * thread has set.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   public Hilt_LeagueDashboardComposableFragment() {
   }

   private void initializeComponentContext() {
      // Builds the wrapper only once. Later calls keep it even if the base context changes, and
      // onAttach(Activity) checks for that case.
      if (this.componentContext == null) {
         this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.a(super.getContext());
      }

   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // While the fragment is detached and the flag is false, this returns null instead of a
      // wrapper. Otherwise it builds the wrapper if needed and returns it.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initializeComponentContext();
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((LeagueDashboardComposableFragment_GeneratedInjector)this.generatedComponent()).injectLeagueDashboardComposableFragment((LeagueDashboardComposableFragment)this);
      }

   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Cloning the inflater around a wrapper bound to this fragment lets views inflated here
      // reach this fragment's component.
      return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
   }

   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the outer check skips the lock once the manager exists, and the
      // inner check stops two threads from both creating one.
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      boolean sameContext;
      // sameContext is false only when a wrapper already exists and
      // FragmentComponentManager.b(context) is not the activity being attached. The flag and the
      // message then go to Preconditions.a.
      if (context != null && FragmentComponentManager.b(context) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.a(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }
}
