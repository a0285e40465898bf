package com.torsano.ui.di.modules

import android.content.Context
import android.graphics.Bitmap
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import javax.inject.Singleton
import okhttp3.OkHttpClient

/**
 * The SDK's image loading, rebuilt from the component's ImageMemoryCacheFactory,
 * ImageDiskCacheFactory and ImageLoaderFactory.
 */
@Module
@DisableInstallInCheck
object StorytellerImageModule {

    /** Coil caps the memory cache at 25% of the app's available memory. */
    @Provides
    @Singleton
    fun provideImageMemoryCache(context: Context): MemoryCache =
        MemoryCache.Builder(context).maxSizePercent(0.25).build()

    /** Coil sizes the cache as 2% of the free disk space. */
    @Provides
    @Singleton
    fun provideImageDiskCache(context: Context): DiskCache = DiskCache.Builder()
        .directory(context.cacheDir.resolve("storyteller_image_cache"))
        .maxSizePercent(0.02)
        .build()

    /**
     * Built from the network module's builder, so image requests share its network Cache and
     * timeouts. The lambdas return the already-built caches instead of creating new ones. Hardware
     * bitmaps are turned off, so decoded bitmaps allow software pixel access; RGB_565 uses 2 bytes
     * per pixel instead of 4 and has no alpha channel.
     */
    @Provides
    @Singleton
    fun provideImageLoader(
        context: Context,
        okHttpClientBuilder: OkHttpClient.Builder,
        memoryCache: MemoryCache,
        diskCache: DiskCache,
    ): ImageLoader {
        val okHttpClient = okHttpClientBuilder.build()
        return ImageLoader.Builder(context)
            .memoryCache { memoryCache }
            .diskCache { diskCache }
            .allowHardware(false)
            .allowRgb565(true)
            .okHttpClient { okHttpClient }
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build()
    }
}
