/*
 * Builds Coil's in-memory image cache, capped at a quarter of the app's available memory; a 256 MB
 * heap limit gives 64 MB.
 */
package com.torsano.ui.di.modules

import android.content.Context
import coil.memory.MemoryCache
import dagger.internal.Factory
import dagger.internal.InstanceFactory

class ImageMemoryCacheFactory(
    private val contextProvider: InstanceFactory<Context>
) : Factory<MemoryCache> {

    override fun get(): MemoryCache {
        val context = contextProvider.get()

        val builder = MemoryCache.Builder(context)
        builder.maxSizePercent(0.25)

        return builder.build()
    }
}
