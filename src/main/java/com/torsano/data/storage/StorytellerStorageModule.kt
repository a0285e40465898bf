package com.torsano.data.storage

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import javax.inject.Singleton

/**
 * The SDK's preferences in its graph (StorytellerComponent): one PreferenceStorage over the
 * context the SDK was started with.
 */
@Module
@DisableInstallInCheck
object StorytellerStorageModule {
    @Provides
    @Singleton
    fun preferenceService(context: Context): PreferenceService = PreferenceStorage(context)
}
