package com.bradara.idp.network

import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.bradara.idp.auth.IdpAuth
import com.bradara.idp.data.Fan
import com.bradara.idp.data.FanCache
import com.bradara.idp.data.FanDataStore
import com.bradara.idp.data.FanProfilePage
import com.bradara.idp.data.RemoteSettings
import com.bradara.idp.utils.IdpLogger
import com.bradara.idp.utils.IdpLogger.Category
import com.bradara.idp.utils.LogLevel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The `FanService` class provides methods for retrieving user information,
 * handling caching, and displaying a web-based profile page.
 */
internal class FanService(private val dataStore: FanDataStore) {

    /**
     * Serializes getFan so that concurrent callers finding an expired cache do not each fetch and
     * save. A caller waiting on the lock re-reads the cache and can return the entry the first
     * caller saved.
     */
    private val mutex = Mutex()

    /**
     * cacheDurationMs is computed once, when the companion is first used. Later changes to
     * RemoteSettings.settings are not picked up. A setting of 5 minutes gives 5 * 60 * 1000 =
     * 300000 ms.
     */
    companion object {
        /**
         * Defines the cache duration in milliseconds.
         * Cached data older than this value is considered expired and needs to be refreshed.
         */
        val cacheDurationMs =
            (RemoteSettings.settings?.cacheDurationInMin ?: RemoteSettings.defaultSettings.cacheDurationInMin) * 60 * 1000L
    }

    /**
     * Retrieves the fan profile from the cache.
     *
     * @return A [Result] containing the cached [Fan] or `null`, or an error if reading the cache fails.
     */
    suspend fun getCachedFan() = runCatching {
        // Read errors become a failed Result. A missing cache gives success(null).
        dataStore.getFanCache().first()?.fan
    }

    /**
     * Retrieves the authenticated fan from the cache if available, otherwise fetches it from the remote source.
     *
     * @return A [Result] containing the [Fan], or the failure from the network fetch.
     */
    internal suspend fun getCurrentUser(): Result<Fan> {
        // Unlike getFan, this ignores the timestamp and takes no lock. A network result is not
        // written to the cache here.
        val cachedFan = dataStore.getFanCache().first()
        if (cachedFan != null) {
            IdpLogger.log(
                Category.NETWORK,
                "Returning cached fan data (may be expired).",
                level = LogLevel.DEBUG
            )
            return Result.success(cachedFan.fan)
        } else {
            IdpLogger.log(
                Category.NETWORK,
                "No cached fan data. Fetching from network...",
                level = LogLevel.DEBUG
            )
            return fetchFanFromNetwork()
        }
    }

    /**
     * Retrieves the authenticated fan, either from the cache or from the remote source if the cache is expired.
     *
     * @return A [Result] containing the [Fan], or the failure from the network fetch.
     */
    internal suspend fun getFan(): Result<Fan> {
        mutex.withLock {
            val cachedFan = dataStore.getFanCache().first()
            // Captured before the network call and saved as the cache timestamp. Expiry is
            // therefore measured from the start of the fetch.
            val currentTime = System.currentTimeMillis()

            // The boundary is inclusive, so an entry exactly cacheDurationMs old is still
            // returned.
            return if (cachedFan != null && (currentTime - cachedFan.timestamp <= cacheDurationMs)) {
                IdpLogger.log(
                    Category.NETWORK,
                    "Returning cached fan data.",
                    level = LogLevel.DEBUG
                )
                Result.success(cachedFan.fan)
            } else {
                IdpLogger.log(
                    Category.NETWORK,
                    "Cache expired or not available. Fetching data...",
                    level = LogLevel.DEBUG
                )
                val freshFan = fetchFanFromNetwork()
                // On failure the old cache entry is left in place and the failure is returned, not
                // the stale fan.
                if (freshFan.isSuccess) {
                    dataStore.saveFanCache(FanCache(freshFan.getOrThrow(), currentTime))
                    IdpLogger.log(
                        Category.NETWORK,
                        "Fetched fan data from network and updated cache.",
                        level = LogLevel.DEBUG
                    )
                }
                freshFan
            }
        }
    }

    /**
     * Fetches the fan data from the remote source.
     *
     * @return A [Result] containing the [Fan], or an error if the fetch fails.
     */
    private suspend fun fetchFanFromNetwork(): Result<Fan> {
        IdpLogger.log(
            Category.NETWORK,
            "Fetching fan data from the network...",
            level = LogLevel.DEBUG
        )
        return IdpAuth.fetchFanFromNetwork()
    }

    /**
     * Clears all cached fan data from the `DataStore`.
     */
    internal suspend fun clearCache() {
        IdpLogger.log(
            Category.NETWORK,
            "Clearing cached fan data.",
            level = LogLevel.DEBUG
        )
        dataStore.clearFanCache()
    }

    /**
     * Builds an intent that opens the fan's web profile in a Chrome Custom Tab.
     *
     * If a specific [page] is provided, the profile page will open directly to that section.
     * The method builds a URL based on remote settings and optional parameters, then returns
     * an [android.content.Intent] that can be used to launch the page.
     *
     * Also clears any cached fan data as part of the operation.
     *
     * @param page Optional section of the profile to open.
     * @param locale Locale string.
     * @param appId Optional application ID associated with the current app session.
     * @param gaAppId Optional Google Analytics app ID.
     * @param gaSessionId Optional Google Analytics session ID.
     * @return An [Intent] to launch the profile page in a Chrome Custom Tab.
     */
    suspend fun showWebProfile(
        page: FanProfilePage? = null,
        locale: String,
        appId: String?,
        gaAppId: String?,
        gaSessionId: String?
    ): Intent {
        val webProfileStaticURL =
            RemoteSettings.settings?.fanCommandCentreURL
                ?: RemoteSettings.defaultSettings.fanCommandCentreURL

        val webProfileURL = buildString {
            append(webProfileStaticURL)
            // The static URL must not already contain a query string, since '?' is always
            // appended.
            append("?isApp=true")
            append("&locale=")
            // Values are appended as given, without encoding, so they must already be valid in a
            // query string.
            append(locale)

            if (!appId.isNullOrBlank()) {
                append("&app_id=")
                append(appId)
            }

            if (!gaAppId.isNullOrBlank()) {
                append("&ga_app_id=")
                append(gaAppId)
            }

            if (!gaSessionId.isNullOrBlank()) {
                append("&ga_session_id=")
                append(gaSessionId)
            }

            page?.let { append(it.path) }
        }

        val intent = CustomTabsIntent.Builder().apply {
            setShowTitle(true)
        }.build()
        intent.intent.data = Uri.parse(webProfileURL)

        // Clearing the cache makes the next getFan or getCurrentUser call fetch from the network.
        clearCache()

        return intent.intent
    }
}
