package com.bradara.idp.data

import com.bradara.idp.network.RetrofitClient
import com.bradara.idp.utils.IdpLogger
import com.bradara.idp.utils.IdpLogger.Category
import com.bradara.idp.utils.LogLevel
import java.io.IOException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.HttpException

/**
 * Thread-safe cache of remote settings
 * This ensures that settings are only fetched once and shared between components
 */
object RemoteSettings {
    // Synchronization objects
    private val mutex = Mutex()

    // Cache for the settings
    var settings: RemoteSettingsResponse? = null
        private set
    /**
     * True while settings hold the internal defaults. This is what allows a later initialize call
     * to retry the remote fetch.
     */
    private var usingDefaults: Boolean = false

    /**
     * Default/internal configuration when remote settings cannot be fetched
     */
    val defaultSettings = RemoteSettingsResponse()

    /**
     * Loads the settings for the given environment, falling back to internal defaults.
     *
     * @param envId environment id used to build the settings file name, or null for defaults
     * @return true if remote settings are in use
     */
    suspend fun initialize(envId: String?): Boolean {
        // The mutex lets only one caller fetch at a time. A caller that waits behind a successful
        // fetch returns true without fetching again.
        mutex.withLock {
            // Only a remote load short-circuits. If defaults are cached, every later call tries
            // the fetch again.
            if (settings != null && !usingDefaults) {
                return true // Already initialized with remote settings
            }

            // If envId is null, use internal defaults
            if (envId == null) {
                settings = defaultSettings
                usingDefaults = true
                IdpLogger.log(
                    category = Category.GENERAL,
                    message = "Remote settings initialized with internal defaults (envId is null)",
                    level = LogLevel.WARN
                )
                return false
            }

            // Otherwise try to fetch remote settings
            val url = "https://appsettings.example/idp/$envId.json"
            // Stays false when the response is unsuccessful or its body is null, so both cases
            // fall back to defaults.
            var success = false

            // Only IOException and HttpException are caught. Any other exception leaves initialize
            // with settings unchanged, and withLock still releases the mutex.
            try {
                RetrofitClient.baseUrl = "https://appsettings.example/idp/"

                RetrofitClient.remoteSettingsService.fetchRemoteSettings(url).let { response ->
                    if (response.isSuccessful) {
                        response.body()?.let { settings = it
                            usingDefaults = false
                            IdpLogger.log(
                                category = Category.GENERAL,
                                message = "Remote settings initialized: ${settings?.environment ?: defaultSettings.environment}",
                                level = LogLevel.INFO
                            )

                            success = true
                        }
                    }
                }
            } catch (e: IOException) {
                IdpLogger.log(
                    category = Category.GENERAL,
                    message = "IOException during remote settings initialization: ${e.message}",
                    level = LogLevel.WARN
                )
            } catch (e: HttpException) {
                IdpLogger.log(
                    category = Category.GENERAL,
                    message = "HttpException during remote settings initialization: ${e.message}",
                    level = LogLevel.WARN
                )
            }

            // If fetching failed, fall back to internal defaults
            if (!success) {
                settings = defaultSettings
                usingDefaults = true
                IdpLogger.log(
                    category = Category.GENERAL,
                    message = "Remote settings initialized with internal defaults due to network error",
                    level = LogLevel.WARN
                )
            }

            // True only when a remote body was stored in settings.
            return success
        }
    }
}
