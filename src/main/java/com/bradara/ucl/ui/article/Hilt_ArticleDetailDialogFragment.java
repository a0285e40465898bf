/*
 * Hilt base class for ArticleDetailDialogFragment, built on DialogFragment. On attach it wraps the
 * host context in a FragmentContextWrapper, then builds a FragmentComponentManager on demand and
 * uses its component, cast to ArticleDetailDialogFragment_GeneratedInjector, to inject the
 * fragment only once. getContext and onGetLayoutInflater return wrapped contexts, and the default
 * ViewModel factory is routed through DefaultViewModelFactories.
 */
package com.bradara.ucl.ui.article;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ArticleDetailDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Created at most once by generatedComponent; volatile so that the double-checked read in that
   * method sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set when the wrapper is first created; when true, getContext keeps returning the wrapper even
   * while the host context is null.
   */
  public boolean contextFixed = false;

  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Only the first call creates a wrapper; later calls, including on a second attach, keep that
   * first one.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no host context and contextFixed false there is nothing to wrap, so null is returned
    // instead of creating a wrapper.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked check skips the lock once the manager exists; the second check inside the lock
    // stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The field is read before initializeComponentContext runs, so the check compares against a
    // wrapper left by an earlier attach. It holds when none exists yet, or when
    // FragmentComponentManager.b of that wrapper is this same activity.
    ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
    Preconditions.a(componentContext == null || FragmentComponentManager.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // super.onAttach(context) can itself call onAttach(Activity), so both overloads may run for
    // one attach; the flag limits injection to one call.
    if (!injected) {
      // The flag is set before the injector call, so an injection that throws is not retried on a
      // later attach.
      injected = true;
      ((ArticleDetailDialogFragment_GeneratedInjector) generatedComponent()).injectArticleDetailDialog(((ArticleDetailDialogFragment) this));
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((ArticleDetailDialogFragment_GeneratedInjector) generatedComponent()).injectArticleDetailDialog(((ArticleDetailDialogFragment) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater's own context in a new FragmentContextWrapper tied to this
    // fragment, and the inflater is cloned around that wrapper.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  public boolean injected = false;
}
