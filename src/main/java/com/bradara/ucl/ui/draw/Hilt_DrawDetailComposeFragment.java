/*
 * Wires Hilt into the draw detail fragment. On attach it wraps the host context in a
 * FragmentContextWrapper and runs field injection through the
 * DrawDetailComposeFragment_GeneratedInjector entry point. The wrapper is built lazily, once, and
 * getContext hands it out while the layout inflater gets a fresh wrapper of its own.
 */
package com.bradara.ucl.ui.draw;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DrawDetailComposeFragment extends ComposeScreenFragment {
   /**
    * Stays false until initFragmentContextWrapper first runs, so before the first attach
    * getContext returns null whenever the superclass has no context.
    */
   public boolean contextFixDisabled = false;
   public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
   public boolean injected = false;

   @Override
   public final Context getContext() {
      // Once the flag has been read as true, a detached fragment whose superclass context is null
      // still returns the cached wrapper instead of null.
      if (super.getContext() == null && !this.contextFixDisabled) {
         return null;
      }
      this.initFragmentContextWrapper();
      return this.fragmentContextWrapper;
   }

   public final void initFragmentContextWrapper() {
      // Only the first call builds the wrapper and reads the flag; later calls, including those
      // from every onAttach, keep that first wrapper and flag.
      if (this.fragmentContextWrapper == null) {
         this.fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
         this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void inject() {
      // The flag is set before the injector call, so inject does its work once even when both
      // onAttach overloads reach it.
      if (!this.injected) {
         this.injected = true;
         ((DrawDetailComposeFragment_GeneratedInjector)this.generatedComponent()).injectDrawDetailFragment((DrawDetailComposeFragment)this);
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
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext((Context)(new ViewComponentManager.FragmentContextWrapper(inflater, this)));
   }
}
