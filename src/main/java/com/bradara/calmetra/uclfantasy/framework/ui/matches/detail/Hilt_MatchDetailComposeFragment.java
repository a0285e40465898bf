/*
 * Wires Hilt injection into MatchDetailComposeFragment. On attach it wraps the host context in a
 * FragmentContextWrapper tied to this fragment, then injects the fragment through the component of
 * a FragmentComponentManager that is built lazily. getContext and the layout inflater hand out
 * that wrapped context, and the default ViewModel factory is passed through
 * DefaultViewModelFactories along with the superclass factory. The componentContext and injected
 * fields make repeated attaches cheap: the wrapper is built once, and injection runs once per
 * instance.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail;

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

abstract class Hilt_MatchDetailComposeFragment extends ComposableFragment implements GeneratedComponentManagerHolder {
   /**
    * Built on the first attach and reused afterwards; it stays null until
    * initializeComponentContext runs.
    */
   private ContextWrapper componentContext;
   /**
    * Holds the result of FragmentGetContextFix.a for the first host context. When it is true,
    * getContext still returns the wrapper after the base context becomes null.
    */
   private boolean disableGetContextFix;
   /**
    * volatile so that the unsynchronized first read in componentManagerInstance sees a fully built
    * manager.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock;
   /**
    * Both onAttach overloads call inject, and this flag keeps the members from being injected a
    * second time.
    */
   private boolean injected;

   public Hilt_MatchDetailComposeFragment() {
      this.disableGetContextFix = false;
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
         // Set only together with the first wrapper, so later contexts do not change it.
         this.disableGetContextFix = FragmentGetContextFix.a(super.getContext());
      }
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper currentContext = this.componentContext;
      boolean sameContext;
      // A repeated attach must reach the Activity the existing wrapper was built around. A
      // retained fragment that is reattached to a new Activity fails the check below.
      if (currentContext != null && FragmentComponentManager.b(currentContext) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.a(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   public GeneratedComponentManager componentManager() {
      return this.componentManagerInstance();
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManagerInstance().generatedComponent();
   }

   @Override
   public Context getContext() {
      Context context;
      // Before attach or after detach the base context is null. By default this returns null
      // rather than the old wrapper.
      if (super.getContext() == null && !this.disableGetContextFix) {
         context = null;
      } else {
         this.initializeComponentContext();
         context = this.componentContext;
      }

      return context;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         // The flag is set before the component call, so any nested call to inject returns at
         // once. The cast means this object must be a MatchDetailComposeFragment.
         this.injected = true;
         ((MatchDetailComposeFragment_GeneratedInjector)this.generatedComponent()).injectMatchDetailComposeFragment((MatchDetailComposeFragment)this);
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
      // Clones the inflater with a wrapper tied to this fragment, so views it inflates get the
      // fragment's context wrapper and not only the Activity's.
      return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
   }

   // Lazily creates the component manager with double-checked locking.
   public final FragmentComponentManager componentManagerInstance() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }
}
