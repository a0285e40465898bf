/*
 * Hilt base class for ArticleDetailFragment, built on BaseFragment. Both onAttach overloads wrap
 * the host context in a FragmentContextWrapper and call inject, which asks the inherited
 * generatedComponent, cast to ArticleDetailFragment_GeneratedInjector, to inject the fragment
 * once. getContext and onGetLayoutInflater hand out wrapped contexts.
 */
package com.bradara.ucl.ui.article;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.android.core.ui.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ArticleDetailFragment extends BaseFragment {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.a(super.getContext());
    }
  }

  /**
   * When true, getContext returns the stored wrapper even after the host context becomes null.
   */
  public boolean contextFixed = false;

  @Override
  public final Context getContext() {
    // Returns null rather than building a wrapper around a missing host context.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Checked against any wrapper from a previous attach: it passes when none exists or
    // FragmentComponentManager.b of it is this activity.
    ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
    Preconditions.a(componentContext == null || FragmentComponentManager.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final void inject() {
    // Both onAttach overloads call inject, and one attach can run both, so this flag keeps
    // injection to a single call; it is set before the call, so a failure is not retried.
    if (!injected) {
      injected = true;
      ((ArticleDetailFragment_GeneratedInjector) generatedComponent()).injectArticleDetail(((ArticleDetailFragment) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a new wrapper around the inflater's own context, tied to this
    // fragment.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  public boolean injected = false;
}
