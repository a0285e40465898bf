/*
 * Dagger factory that builds a LoadingManager on each get(). It pulls the context, the
 * ImagePreloaderApi, the PreloadManager and the Coil ImageLoader from its injected sources and
 * pairs them with a store made only for that manager. Each call yields a new manager; whether the
 * other dependencies are shared depends on their providers.
 */
package com.torsano.ui.common;

import android.content.Context;

import coil.ImageLoader;

import com.torsano.data.preloading.ImagePreloaderApi;
import com.torsano.data.preloading.PreloadManager;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ImageLoaderFactory implements Factory {
    public final InstanceFactory contextFactory;
    public final Provider preloadServiceProvider;
    public final Provider preloadRepositoryProvider;
    public final Provider imageLoaderProvider;

    public ImageLoaderFactory(InstanceFactory contextFactory, Provider preloadServiceProvider, Provider preloadRepositoryProvider, Provider imageLoaderProvider) {
        this.contextFactory = contextFactory;
        this.preloadServiceProvider = preloadServiceProvider;
        this.preloadRepositoryProvider = preloadRepositoryProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextFactory.get();
        ImagePreloaderApi imagePreloadService = (ImagePreloaderApi) preloadServiceProvider.get();
        PreloadManager preloadManager = (PreloadManager) preloadRepositoryProvider.get();
        // A new, empty EntryStore per call, so each LoadingManager keeps its own per-key entries
        // apart from every other manager's.
        EntryStore entryStore = new EntryStore();
        ImageLoader imageLoader = (ImageLoader) imageLoaderProvider.get();
        return new LoadingManager(context, imagePreloadService, preloadManager, entryStore, imageLoader);
    }
}
