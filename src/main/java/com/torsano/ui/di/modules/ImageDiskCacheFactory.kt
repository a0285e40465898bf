/*
 * Builds Coil's disk cache in the storyteller_image_cache folder under the app cache directory.
 */
package com.torsano.ui.di.modules

import android.content.Context
import coil.disk.DiskCache
import dagger.internal.Factory
import dagger.internal.InstanceFactory

class ImageDiskCacheFactory(
    private val contextProvider: InstanceFactory<Context>
) : Factory<DiskCache> {

    override fun get(): DiskCache {
        val context = contextProvider.get()
        val builder = DiskCache.Builder()
        val directory =
            context.cacheDir.resolve("storyteller_image_cache")
        builder.directory(directory)
        // The limit is 2% of the free disk space: with 10 GB free, that comes to about 200 MB.
        builder.maxSizePercent(0.02)

        return builder.build()
    }
}
