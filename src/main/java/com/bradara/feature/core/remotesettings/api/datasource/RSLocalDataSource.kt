/*
 * Keeps the remote settings on the device in a Preferences DataStore, together with the app
 * version code that wrote them, and holds the parsed model in memory. At construction it blocks on
 * the store to compare the stored version code with the installed one. When the stored code is
 * older, the bundled raw default JSON is parsed and used; otherwise getCachedSettings loads the
 * stored payload. Either model fills the competitions holder that getCachedCompetitions reads.
 * save replaces the in-memory model and competitions, then writes the version code and payload in
 * one edit.
 */
package com.bradara.feature.core.remotesettings.api.datasource

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.remotesettings.data.RemoteSettingsModel
import com.bradara.feature.core.utils.FileHelper
import com.bradara.feature.core.utils.deviceinfo.PackageInfoHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@Singleton
class RSLocalDataSource @Inject constructor(@ApplicationContext private val context: Context, moshi: Moshi) {

    companion object {
        private const val VERSION_CODE_KEY = "RS_VERSION_CODE"
        private const val RS_PAYLOAD_KEY = "RS_PAYLOAD"
        private val RS_VERSION_CODE = intPreferencesKey(VERSION_CODE_KEY)
        private val RS_PAYLOAD = stringPreferencesKey(RS_PAYLOAD_KEY)
    }

    /**
     * Starts with an empty map and is filled through loadCompetitions in init and in save.
     */
    private val competitions = RSSupportedCompetitions().apply {
        competitions = mapOf()
    }

    private val settingsAdapter: JsonAdapter<RemoteSettingsModel> =
        moshi.adapter(RemoteSettingsModel::class.java)

    /**
     * Once set, getCachedSettings returns this copy without touching the DataStore or the raw
     * resource.
     */
    private var cachedSettings: RemoteSettingsModel? = null

    init {
        // runBlocking is used because a constructor cannot suspend, so the first DataStore
        // snapshot is read on the constructing thread. Example: stored 41 and installed 42 takes
        // the default branch, while stored 42 and installed 42 reads the cache.
        val lastCachedAppVersionCode = runBlocking { getLastCachedVersionCode() }
        // Falls back to -1 when the version code is unavailable. That equals the missing-stored
        // value, and because -1 < -1 is false, the cache branch is taken.
        val currentAppVersionCode = PackageInfoHelper.getVersionCode(context) ?: -1

        // After an app update the bundled default settings replace the cached ones
        competitions.loadCompetitions(
            if (lastCachedAppVersionCode < currentAppVersionCode) {
                // The !! calls throw if the resource cannot be read or parses to null, and that
                // makes construction fail.
                val defaultSettingJsonString =
                    FileHelper.readRawResourceAsString(R.raw.settings_default, context)!!
                settingsAdapter.fromJson(defaultSettingJsonString)!!.apply {
                    cachedSettings = this
                }
            } else {
                getCachedSettings()
            }
        )
    }

    private suspend fun getLastCachedVersionCode(): Int {
        // Returns -1 when no version was ever saved, so a first install compares below any
        // non-negative version code.
        return context.rsDataStore.data.first()[RS_VERSION_CODE] ?: -1
    }

    /**
     * Resolution order is memory, then the stored JSON, then the bundled default. Whichever source
     * supplies the model is kept in cachedSettings.
     */
    fun getCachedSettings(): RemoteSettingsModel {
        return cachedSettings ?: (runBlocking {
            context.rsDataStore.data.catch {
                // An Exception while reading turns into empty preferences, so the payload lookup
                // finds nothing and the bundled default is used.
                if (it is Exception) emit(emptyPreferences())
            }.first()[RS_PAYLOAD]?.let {
                try {
                    // A parse error is logged and treated as no payload, and a null from fromJson
                    // likewise falls through to the bundled default.
                    settingsAdapter.fromJson(it)
                } catch (e: Exception) {
                    Timber.e("Error loading RS from cache: %s", e.message.toString())
                    null
                }
            }
        } ?: settingsAdapter.fromJson(
            FileHelper.readRawResourceAsString(R.raw.settings_default, context)!!
        )!!).also { cachedSettings = it }
    }

    /**
     * Returns a new list of the competition values currently held.
     */
    fun getCachedCompetitions(): List<Competition> {
        return competitions.competitions.values.toList()
    }

    /**
     * The in-memory model and competitions change before the write. If serialization or the
     * DataStore edit throws, memory holds the new settings while the store keeps the old ones, and
     * the error is only logged.
     */
    suspend fun save(settings: RemoteSettingsModel) {
        val currentAppVersionCode = PackageInfoHelper.getVersionCode(context) ?: -1

        // The version and the payload are written together, so the next start never sees the
        // current version with an older payload.

        try {
            competitions.loadCompetitions(settings)
            cachedSettings = settings

            val json = settingsAdapter.toJson(settings)
            context.rsDataStore.edit { prefs ->
                prefs[RS_VERSION_CODE] = currentAppVersionCode
                prefs[RS_PAYLOAD] = json
            }
        } catch (e: Exception) {
            Timber.e("Error saving RS to cache: %s", e.message.toString())
        }
    }
}
