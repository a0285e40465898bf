package com.torsano.data.settings

import com.torsano.domain.entities.StorytellerError
import com.torsano.domain.settings.entities.Settings
import kotlinx.coroutines.CancellationException

/**
 * Loads the settings through the authorized settings API and keeps the last loaded ones.
 */
internal class SettingsRepositoryImpl(
    private val settingsRemoteSource: SettingsRepository,
) : SettingsRepository2 {

    @Volatile
    private var settings: Settings? = null

    override fun currentSettings(): Settings? = settings

    override fun getSettings(): Settings = settings ?: Settings.DEFAULT

    /**
     * Fetches the settings and keeps them, then calls onSuccess. A failure keeps the settings
     * loaded before, if any, and reports the error: StorytellerErrors as they are, anything else
     * as a GenericError. Cancellation is rethrown.
     */
    suspend fun loadSettings(onSuccess: () -> Unit, onFailure: (StorytellerError) -> Unit) {
        val loaded = try {
            settingsRemoteSource.fetchSettings()
        } catch (e: CancellationException) {
            throw e
        } catch (e: StorytellerError) {
            onFailure(e)
            return
        } catch (e: Exception) {
            onFailure(StorytellerError.GenericError(e))
            return
        }
        settings = loaded
        onSuccess()
    }
}
