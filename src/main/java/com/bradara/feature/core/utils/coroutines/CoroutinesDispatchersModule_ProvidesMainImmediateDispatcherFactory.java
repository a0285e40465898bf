/*
 * Dagger factory that supplies a CoroutineDispatcher. get touches Dispatchers so its static setup
 * runs, loads the main dispatcher from MainDispatcherLoader, takes its immediate form, passes that
 * object to Preconditions.b, and returns the same object.
 */
package com.bradara.feature.core.utils.coroutines;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoroutinesDispatchersModule_ProvidesMainImmediateDispatcherFactory implements Factory<CoroutineDispatcher> {

    @Override
    public final CoroutineDispatcher get() {
        // Reading the field initializes Dispatchers.
        DefaultScheduler defaultScheduler = Dispatchers.a;
        // The immediate form runs dispatched work at once when the caller is already on the main
        // thread, instead of posting it again.
        MainCoroutineDispatcher dispatcher = MainDispatcherLoader.dispatcher.getImmediate();
        Preconditions.b(dispatcher);
        return dispatcher;
    }

    public static final class InstanceHolder {
    }
}
