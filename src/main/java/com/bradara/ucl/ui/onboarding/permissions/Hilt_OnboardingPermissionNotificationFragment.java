/*
 * Compose screen fragment base that wraps its context in a fragment-bound wrapper and injects
 * itself by casting generatedComponent() to the generated entry point. Both onAttach overloads
 * build the wrapper before calling inject(), whose flag keeps injection to a single run per
 * instance.
 */
package com.bradara.ucl.ui.onboarding.permissions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OnboardingPermissionNotificationFragment extends ComposeScreenFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean getContextFixEnabled;

  public boolean injected = false;

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // No context is handed out before attachment unless the context fix is disabled.
    if (super.getContext() == null && !getContextFixEnabled) {
      return null;
    }
    // The wrapper outlives detachment, so when the fix is disabled the earlier wrapper is still
    // returned after the host context is gone.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((OnboardingPermissionNotificationFragment_GeneratedInjector) generatedComponent()).injectFragment((OnboardingPermissionNotificationFragment) this);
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
    // Views inflated here get a wrapper bound to this fragment as their context.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Checked before ensureContextWrapper so it sees only a wrapper from an earlier attach; it
    // holds on first attach or when that wrapper resolves to this same activity.
    Preconditions.a(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContextWrapper();
    inject();
  }
}
