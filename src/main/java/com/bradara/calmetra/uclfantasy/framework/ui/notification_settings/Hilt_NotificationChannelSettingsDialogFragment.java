/*
 * Base class that connects the notification channel settings bottom sheet to Hilt injection. On
 * attach it wraps the host context in a FragmentContextWrapper and injects the fragment once,
 * through the generated component of a lazily created FragmentComponentManager. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so views the fragment inflates can reach its
 * component. The default view model factory is also routed through Hilt. Attaching to a different
 * activity from the one the stored wrapper belongs to fails a precondition check.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.notification_settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

abstract class Hilt_NotificationChannelSettingsDialogFragment<VB extends ViewBinding> extends BaseVBBottomSheetDialogFragment<VB> implements GeneratedComponentManagerHolder {
	/**
	 * Built once by initializeComponentContext and reused afterwards.
	 */
	private ContextWrapper componentContext;
	private volatile FragmentComponentManager componentManager;
	/**
	 * Read from FragmentGetContextFix when the wrapper is first built; when true, getContext keeps
	 * returning the wrapper even after the fragment's own context is null.
	 */
	private boolean disableGetContextFix = false;
	private final Object componentManagerLock = new Object();
	/**
	 * Both onAttach overloads call inject, and this flag turns every call after the first into a
	 * no-op.
	 */
	private boolean injected = false;

	public Hilt_NotificationChannelSettingsDialogFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
		super(inflate);
	}

	private void initializeComponentContext() {
		Context context;
		// Only the first call builds the wrapper; later calls keep that wrapper and its fix flag.
		if (this.componentContext == null) {
			context = super.getContext();
			this.componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
			this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	public GeneratedComponentManager componentManager() {
		return this.lazyComponentManager();
	}

	public FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	@Override
	public final Object generatedComponent() {
		return this.lazyComponentManager().generatedComponent();
	}

	@Override
	public Context getContext() {
		Context context = super.getContext();
		// Returns null while the fragment has no context unless the fix is disabled; otherwise it
		// returns the Hilt wrapper instead of the raw context.
		if (context == null && !this.disableGetContextFix) {
			context = null;
		} else {
			this.initializeComponentContext();
			context = this.componentContext;
		}

		return context;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public void inject() {
		if (!this.injected) {
			// The flag is set before the injector runs, so a re-entrant call during injection does
			// nothing.
			this.injected = true;
			((NotificationChannelSettingsDialogFragment_GeneratedInjector)this.generatedComponent()).injectNotificationChannelSettingsDialogFragment((NotificationChannelSettingsDialogFragment)this);
		}

	}

	@Override
	@CallSuper
	public void onAttach(Context context) {
		super.onAttach(context);
		this.initializeComponentContext();
		this.inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Clones the inflater around a wrapper, so views inflated from it can reach the fragment's
		// Hilt component.
		return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
	}

	public final FragmentComponentManager lazyComponentManager() {
		FragmentComponentManager manager = this.componentManager;
		// Double-checked locking: the volatile read skips the lock once a manager exists, and the
		// second read inside the lock keeps two threads from each creating one.
		if (manager == null) {
			Object lock = this.componentManagerLock;
			synchronized(lock) {
				manager = this.componentManager;
				if (manager == null) {
					this.componentManager = this.createComponentManager();
				}
			}
		}

		return this.componentManager;
	}

	@Override
	@CallSuper
	@MainThread
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper context = this.componentContext;
		boolean sameActivity;
		// Passes when no wrapper exists yet or when the wrapper's activity is the one being
		// attached; a fragment kept across a new activity fails here.
		if (context != null && FragmentComponentManager.findActivity(context) != activity) {
			sameActivity = false;
		} else {
			sameActivity = true;
		}

		Preconditions.a(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.initializeComponentContext();
		this.inject();
	}
}
