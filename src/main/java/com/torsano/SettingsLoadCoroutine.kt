/*
 * Suspends while the settings repository loads settings, forwarding both callbacks;
 * settingsService must be a SettingsRepositoryImpl or the cast throws ClassCastException.
 */
package com.torsano

import com.torsano.data.settings.SettingsRepositoryImpl
import com.torsano.domain.entities.StorytellerError

internal class SettingsLoadCoroutine(
    private val onSuccess: () -> Unit,
    private val onFailure: (StorytellerError) -> Unit
) {
    suspend fun load() {
        (Storyteller.settingsService as SettingsRepositoryImpl).loadSettings(
            onSuccess = onSuccess,
            onFailure = onFailure
        )
    }
}
