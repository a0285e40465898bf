/*
 * Wires Hilt into the event companion guides fragment. The first attach builds a
 * FragmentContextWrapper over the host context and records the FragmentGetContextFix flag. Both
 * onAttach overloads then run a single guarded injection through
 * EventCompanionGuidesComposeFragment_GeneratedInjector. Callers of getContext and inflated views
 * see the wrapped, fragment-bound context.
 */
package com.bradara.ucl.ui.eventCompanion.guides;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EventCompanionGuidesComposeFragment extends ComposeScreenFragment {
   /**
    * Defaults to false, so a fragment that has never attached reports a null context rather than
    * building a wrapper early.
    */
   public boolean contextFixDisabled = false;
   public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
   public boolean injected = false;

   @Override
   public final Context getContext() {
      // Returns null only when the superclass has no context and the fix flag is false; in every
      // other case the wrapper is created if needed and returned.
      if (super.getContext() == null && !this.contextFixDisabled) {
         return null;
      }
      this.initFragmentContextWrapper();
      return this.fragmentContextWrapper;
   }

   public final void initFragmentContextWrapper() {
      // The superclass context read here is the one from the first attach; later attaches reuse
      // this wrapper.
      if (this.fragmentContextWrapper == null) {
         this.fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
         this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void inject() {
      // The guard keeps the injector to one call per fragment instance, even when both attach
      // paths run.
      if (!this.injected) {
         this.injected = true;
         ((EventCompanionGuidesComposeFragment_GeneratedInjector)this.generatedComponent()).injectEventCompanionGuidesFragment((EventCompanionGuidesComposeFragment)this);
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initFragmentContextWrapper();
      this.inject();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // Existing wrapper plus a different activity is the only mismatch; the result and message
      // are passed to Preconditions.a before the wrapper and injection steps.
      if (this.fragmentContextWrapper != null && FragmentComponentManager.findActivity(this.fragmentContextWrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.a(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initFragmentContextWrapper();
      this.inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      // Wraps the inflater itself in a new FragmentContextWrapper each call, unlike getContext,
      // which reuses the cached one.
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext((Context)(new ViewComponentManager.FragmentContextWrapper(inflater, this)));
   }
}
