/*
 * Abstract Hilt base for MainActivity. It lazily builds one ActivityComponentManager per instance
 * and exposes that manager's generated component, which Hilt_MainActivity$1 uses for one-time
 * injection. It also wraps the default view-model factory in a HiltViewModelFactory. It keeps the
 * component manager's SavedStateHandleHolder between onCreate, which fills the holder's a field
 * with creation extras, and onDestroy, which clears that field.
 */
package com.bradara.ucl.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import com.bradara.android.core.ui.base.BaseActivity;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import java.util.Objects;

public abstract class Hilt_MainActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Null until componentManager is first called. It is volatile so that the unlocked first null
     * check in componentManager sees a manager that another thread has already fully published.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Monitor guarding the one-time creation of componentManager.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Read and set only by Hilt_MainActivity$1, which uses it so inject runs at most once per
     * activity.
     */
    public boolean injected = false;

    public Hilt_MainActivity() {
        // The cast assumes the concrete subclass is MainActivity; any other subclass would throw
        // ClassCastException while it is being constructed.
        X(new Hilt_MainActivity$1((MainActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // The entry point yields an internal factory factory, and its a and b fields are combined
        // with the superclass default; requireNonNull throws at once if that default is null.
        DefaultViewModelFactories.InternalFactoryFactory factory = ((DefaultViewModelFactories.ActivityEntryPoint) EntryPoints.get(this,
                DefaultViewModelFactories.ActivityEntryPoint.class)).getHiltInternalFactoryFactory();
        return new HiltViewModelFactory(factory.a, Objects.requireNonNull(defaultFactory), factory.b);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This runs after super.onCreate, and the holder is kept in a field so that onDestroy can
        // reach it later.
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        savedStateHandleHolder = holder;
        // Hand the activity's creation extras to the holder once
        if (holder.a == null) {
            CreationExtras extras = getDefaultViewModelCreationExtras();
            Preconditions.a(holder.b, "setExtras should only be called for an Activity that extends ComponentActivity");
            // Throws ClassCastException if the default creation extras are not a
            // MutableCreationExtras.
            holder.a = (MutableCreationExtras) extras;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // The holder is null when onCreate never got as far as storing it, so the guard stops
        // onDestroy from throwing NullPointerException.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a = null;
        }
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked creation: the first check skips locking once a manager exists, and the
        // second check, made under the lock, stops two threads from each building one.
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }
}
