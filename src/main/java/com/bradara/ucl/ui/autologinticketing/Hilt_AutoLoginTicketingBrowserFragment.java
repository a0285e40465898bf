/*
 * Adds Hilt member injection and a fragment-bound context to AutoLoginTicketingBrowserFragment on
 * top of InAppBrowserFragment. On attach, the superclass runs first. Then ensureContextWrapper
 * builds one FragmentContextWrapper around the superclass context, and inject fills the fragment's
 * members through the generated injector. getContext serves that cached wrapper, while
 * onGetLayoutInflater gives each inflater a wrapper of its own. The two boolean flags stop
 * repeated attaches from rebuilding the wrapper or injecting twice.
 */
package com.bradara.ucl.ui.autologinticketing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.webview.InAppBrowserFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AutoLoginTicketingBrowserFragment extends InAppBrowserFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set only where the wrapper is created, so when true a wrapper exists and getContext keeps
   * returning it after the base context is gone.
   */
  public boolean contextWrapperInjected = false;

  public boolean componentInjected = false;

  @Override
  public final Context getContext() {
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
      ((AutoLoginTicketingBrowserFragment_GeneratedInjector)generatedComponent()).injectAutoLoginTicketingBrowserFragment(((AutoLoginTicketingBrowserFragment) this));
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
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextWrapperInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Reading the field before ensureContextWrapper lets the check see a wrapper from an earlier
    // attach; it passes on a first attach or when findActivity returns this same activity.
    Preconditions.a(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
