/*
 * Dagger factory that builds a VideoPlayer on each get() from six dependencies drawn from its
 * injected sources. These are the Context, a BaseLogger, the PreloadManager, a media3
 * PriorityTaskManager, a CacheDataSource.Factory for reading media through a cache, and a
 * CoroutineScope. The values are fetched in constructor-argument order and passed straight
 * through. Between calls the factory keeps nothing but its sources.
 */
package com.torsano.ui.customviews;

import android.content.Context;

import com.getstoryteller.media3.common.PriorityTaskManager;
import com.getstoryteller.media3.datasource.cache.CacheDataSource;

import com.torsano.data.platform.BaseLogger;
import com.torsano.data.preloading.PreloadManager;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CacheDataSourceFactory implements Factory {
    public final InstanceFactory contextFactory;
    public final Provider platformProvider;
    public final Provider repositoryProvider;
    public final Provider priorityTaskManagerProvider;
    public final Provider cacheFactoryProvider;
    public final Provider scopeProvider;

    public CacheDataSourceFactory(InstanceFactory contextFactory, Provider platformProvider, Provider repositoryProvider, Provider priorityTaskManagerProvider, Provider cacheFactoryProvider, Provider scopeProvider) {
        this.contextFactory = contextFactory;
        this.platformProvider = platformProvider;
        this.repositoryProvider = repositoryProvider;
        this.priorityTaskManagerProvider = priorityTaskManagerProvider;
        this.cacheFactoryProvider = cacheFactoryProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextFactory.get();
        // Each provider value is cast to the type its argument slot needs, and a value of another
        // type throws ClassCastException.
        BaseLogger baseLogger = (BaseLogger) platformProvider.get();
        PreloadManager preloadManager = (PreloadManager) repositoryProvider.get();
        PriorityTaskManager priorityTaskManager = (PriorityTaskManager) priorityTaskManagerProvider.get();
        CacheDataSource.Factory cacheFactory = (CacheDataSource.Factory) cacheFactoryProvider.get();
        CoroutineScope scope = (CoroutineScope) scopeProvider.get();
        // A new VideoPlayer on every call, with no caching in this factory.
        return new VideoPlayer(context, baseLogger, preloadManager, priorityTaskManager, cacheFactory, scope);
    }
}
