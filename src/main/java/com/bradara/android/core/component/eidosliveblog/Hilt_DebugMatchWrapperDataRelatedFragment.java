/*
 * Hilt base class for DebugMatchWrapperDataRelatedFragment that wraps the fragment's context and
 * injects its members once. Both onAttach overloads call the superclass first, then build the
 * context wrapper, then call inject, so injection always runs with the wrapper in place.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so views and lookups resolve
 * through the fragment's Hilt component.
 */
package com.bradara.android.core.component.eidosliveblog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.android.core.ui.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DebugMatchWrapperDataRelatedFragment extends BaseFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean hasContextFix = false;

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Before attach, the real context is null. Unless hasContextFix was set, null is returned
    // instead of building a wrapper around a null base.
    if (super.getContext() == null && !hasContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void inject() {
    // The flag makes inject run once, even though both onAttach overloads call it.
    if (!injected) {
      injected = true;
      ((DebugMatchWrapperDataRelatedFragment_GeneratedInjector) generatedComponent()).injectFragment((DebugMatchWrapperDataRelatedFragment) this);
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
      // hasContextFix is read only once, when the wrapper is first created.
      hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if an earlier attach built the wrapper for a different activity, as happens when the
    // same fragment instance is attached again elsewhere.
    Preconditions.a(
        contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper)
        == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
