/*
 * Sets up the Storyteller SDK when Android creates this provider. It builds the dependency
 * component from the context, resolves the global options source, and logs how long that took. The
 * logger and memory cache are looked up lazily from the component holder on first use. On low
 * memory the memory cache is cleared, and every data operation is a stub that serves nothing.
 */
package com.torsano.device.contentprovider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import androidx.annotation.Keep
import coil.memory.MemoryCache
import com.torsano.Storyteller
import com.torsano.data.ApplicationScope
import com.torsano.data.platform.BaseLogger
import com.torsano.ui.di.DaggerStorytellerComponent
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.di.StorytellerDependencies
import javax.inject.Provider

/**
 * A [ContentProvider] that initializes Storyteller as early as possible in the application lifecycle
 */
@Keep
class StorytellerContentProvider : ContentProvider() {
    /**
     * This is lazy, so the component holder is consulted on the first log call rather than when
     * the provider is constructed.
     */
    private val loggingService: BaseLogger by lazy {
        StorytellerComponentHolder.component.loggerProvider.get()
    }

    private val memoryCache: Provider<MemoryCache> by lazy {
        StorytellerComponentHolder.component.memoryCacheProvider
    }

    override fun onCreate(): Boolean {
        val startTime = System.currentTimeMillis()
        // Without a context the SDK cannot be set up, so provider creation fails with an
        // exception.
        val context = this.context
            ?: throw IllegalArgumentException("Context is needed to setup the SDK")

        StorytellerDependencies.component =
            DaggerStorytellerComponent.factory().create(context)

        StorytellerDependencies.options =
            StorytellerComponentHolder.component.storageProvider.get().getSourceFor(
                ApplicationScope,
                Storyteller.getGlobalScopeHandle()
            )

        // The elapsed time covers both the component creation and the options lookup above.
        loggingService.info("Storyteller SDK initialized in Content Provider ${System.currentTimeMillis() - startTime}ms", "Storyteller")

        return true
    }

    /**
     * The memory cache is cleared before the call is passed on to the platform handler.
     */
    override fun onLowMemory() {
        loggingService.warn("onLowMemory called", "Storyteller", null)
        memoryCache.get().clear()
        super.onLowMemory()
    }

    /**
     * Reports -1 rows because the provider exposes no data.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return -1 // No-Op
    }

    override fun getType(uri: Uri): String? {
        return null // No-Op
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null // No-Op
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null // No-Op
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return -1 // No-Op
    }


}
