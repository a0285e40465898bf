/*
 * Base class for LocationPrimingComposeFragment that exposes a FragmentContextWrapper from
 * getContext and from inflaters, and injects the fragment once through
 * LocationPrimingComposeFragment_GeneratedInjector. Attach creates the shared wrapper if it is
 * absent, then injects. The contextWrapper, contextFixed and injected fields hold this state
 * between lifecycle calls.
 */
package com.bradara.ucl.ui.eventcompaniononboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LocationPrimingComposeFragment extends ComposeScreenFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixed = false;

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Example: before attach, the base context is null and contextFixed is false, so this returns
    // null. After attach, the same wrapper object is returned on every call.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Because injected is set before the injector is called, a throwing injection is not retried
      // on a later attach.
      injected = true;
      ((LocationPrimingComposeFragment_GeneratedInjector) generatedComponent()).inject(((LocationPrimingComposeFragment) this));
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // On the first attach contextWrapper is still null, so the condition holds without calling
    // FragmentComponentManager.b.
    Preconditions.a(wrapper == null || FragmentComponentManager.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater;
    inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
