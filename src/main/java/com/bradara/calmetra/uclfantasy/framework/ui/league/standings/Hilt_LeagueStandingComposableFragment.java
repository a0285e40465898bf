/*
 * Base for LeagueStandingComposableFragment that ties it to Hilt. On attach it wraps the host
 * context in a FragmentContextWrapper, then injects the fragment's members through the component
 * from a lazily created FragmentComponentManager. getContext and the layout inflater hand out the
 * wrapper instead of the raw host context, and the default ViewModel factory is routed through
 * DefaultViewModelFactories.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings;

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

abstract class Hilt_LeagueStandingComposableFragment extends ComposableFragment implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   private boolean disableGetContextFix = false;
   /**
    * Read without the lock first and written only inside it, so volatile makes a manager built by
    * one thread visible to the others.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * Both onAttach overloads call inject, and this flag keeps injection to once per fragment
    * instance.
    */
   private boolean injected = false;

   public Hilt_LeagueStandingComposableFragment() {
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
         this.disableGetContextFix = FragmentGetContextFix.a(super.getContext());
      }
   }

   public GeneratedComponentManager componentManager() {
      return this.getOrCreateComponentManager();
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.getOrCreateComponentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // With no host context and the stored flag false, returns null instead of a wrapper;
      // otherwise it builds the wrapper if needed and returns it.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initializeComponentContext();
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Passes this fragment and the superclass default factory to DefaultViewModelFactories.a and
      // returns whatever factory that call gives back.
      return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         // Set before the injector runs, so any later call returns at once.
         this.injected = true;
         ((LeagueStandingComposableFragment_GeneratedInjector)this.generatedComponent()).injectLeagueStandingComposableFragment((LeagueStandingComposableFragment)this);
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
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater around a FragmentContextWrapper gives views inflated by this fragment
      // the wrapper as their context.
      return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
   }

   public final FragmentComponentManager getOrCreateComponentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized(lock) {
            // The second null test, made under the lock, stops two threads from each creating a
            // manager.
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
      ContextWrapper currentContext = this.componentContext;
      // A repeated attach must come from the same activity the existing wrapper was built on; when
      // that test is false, the message goes to Preconditions.a.
      Preconditions.a(currentContext == null || FragmentComponentManager.b(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }
}
