/*
 * Performs SDK setup in a fixed order: registers the lifecycle listener, loads the environment,
 * applies tracking options and user, and stores the API key. It then loads settings, routing
 * success to onSuccess and failure to onError.
 */
package com.torsano

import android.app.Application
import com.torsano.domain.entities.StorytellerError
import com.torsano.domain.entities.StorytellerUserInput

class InitializeStorytellerAction(
    private val companion: Storyteller.Companion,
    private val options: Storyteller.StorytellerEventTrackingOptions,
    private val user: StorytellerUserInput,
    private val apiKey: String,
    private val onSuccess: () -> Unit,
    private val onError: (StorytellerError) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Throws ClassCastException if appContext is not an Application instance.
        val application = companion.appContext as Application
        companion.internalApplicationLifecycleListener.register(application, companion.loggingService)
        // Picks the environment from the "StorytellerEnvironment" manifest metadata, defaulting to production
        companion.prefsService.get().loadEnvironmentFromMetadata(companion.appContext, companion.loggingService)
        companion.setEventTrackingOptions(options)
        companion.setUser(user)
        // The interceptor's key is cleared before the new key is written to preferences.
        companion.apiKeyInterceptor.get().apiKey = null
        companion.prefsService.get().apiKey = apiKey
        companion.loadSettings(
            onSettingsLoaded = SettingsLoadedCallback(onSuccess),
            onSettingsNotLoaded = SettingsNotLoadedCallback(onError)
        )
    }
}
