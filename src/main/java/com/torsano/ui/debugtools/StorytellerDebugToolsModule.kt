package com.torsano.ui.debugtools

import com.torsano.data.storage.PreferenceService
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

/**
 * The debug tools of the SDK's graph (StorytellerComponent), read from its preferences: a new
 * controller for each request, as the graph's DebugToolsFactory built it.
 */
@Module
@DisableInstallInCheck
object StorytellerDebugToolsModule {
    @Provides
    fun debugTools(preferences: PreferenceService): DebugTools = DebugOverlayController(preferences)
}
