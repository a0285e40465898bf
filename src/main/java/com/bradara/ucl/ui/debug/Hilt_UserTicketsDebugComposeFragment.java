/*
 * Wires UserTicketsDebugComposeFragment into Hilt on top of ComposeScreenFragment. On attach the
 * superclass runs first, and ensureContextWrapper wraps its context once in a
 * FragmentContextWrapper. Then inject casts generatedComponent() to
 * UserTicketsDebugComposeFragment_GeneratedInjector to fill the fragment's members. getContext
 * hands out the cached wrapper, and onGetLayoutInflater makes a fresh one for each inflater. The
 * two flags turn repeat attaches into no-ops.
 */
package com.bradara.ucl.ui.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_UserTicketsDebugComposeFragment extends ComposeScreenFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextWrapperInjected = false;

  public boolean componentInjected = false;

  @Override
  public final Context getContext() {
    // Returns null only when the base context is null and the wrapper was not built with the Hilt
    // flag set; in every other case a wrapper is created if needed and returned.
    if (super.getContext() == null && !contextWrapperInjected) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public final void inject() {
    if (!componentInjected) {
      componentInjected = true;
      ((UserTicketsDebugComposeFragment_GeneratedInjector)generatedComponent()).injectUserTicketsDebugComposeFragment(((UserTicketsDebugComposeFragment) this));
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    // The wrapper is built at most once: later calls, from either onAttach overload or getContext,
    // reuse the first wrapper even if the base context has since changed.
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextWrapperInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    Preconditions.a(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
