/*
 * Wires Hilt into the more-menu fragment. Attaching creates a FragmentContextWrapper around the
 * host context once and injects fields through MoreMenuFragment_GeneratedInjector. getContext
 * returns that wrapper, and onGetLayoutInflater clones the inflater into another wrapper. On an
 * Activity attach it first checks that any existing wrapper belongs to the same activity.
 */
package com.bradara.ucl.ui.drawer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MoreMenuFragment extends ComposeScreenFragment {
   /**
    * Read from FragmentGetContextFix when the wrapper is first built; while true, getContext keeps
    * returning the wrapper even after the superclass context becomes null.
    */
   public boolean contextFixDisabled = false;
   public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
   public boolean injected = false;

   @Override
   public final Context getContext() {
      if (super.getContext() == null && !this.contextFixDisabled) {
         return null;
      }
      this.initFragmentContextWrapper();
      return this.fragmentContextWrapper;
   }

   public final void initFragmentContextWrapper() {
      // A null wrapper is the only trigger, so the wrapper and the flag both reflect the context
      // present at the first attach.
      if (this.fragmentContextWrapper == null) {
         this.fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
         this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void inject() {
      // If generatedComponent does not implement MoreMenuFragment_GeneratedInjector, this cast
      // throws a ClassCastException.
      if (!this.injected) {
         this.injected = true;
         ((MoreMenuFragment_GeneratedInjector)this.generatedComponent()).injectMoreMenuFragment((MoreMenuFragment)this);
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
      // False only when a wrapper from an earlier attach exists and resolves to a different
      // activity than the one now given; on a first attach the wrapper is still null, so the check
      // yields true.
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
      // Clones the inflater into a new FragmentContextWrapper built around it, so views inflated
      // for this fragment get a context that carries the fragment.
      return inflater.cloneInContext((Context)(new ViewComponentManager.FragmentContextWrapper(inflater, this)));
   }
}
