package com.torsano.data.storage

import com.torsano.domain.entities.UserStatusStore
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * The read and answer status in the SDK's preferences file, as the JSON of [UserStatusStore] under
 * one key. Nothing stored yet, or a value that no longer decodes, reads as [UserStatusStore.EMPTY].
 */
internal class ReadStatusServiceImpl(
    private val preferences: PreferenceStorage,
    private val json: Json,
) : ReadStatusService {
    override fun getStatusStore(): UserStatusStore {
        val stored = preferences.sharedPreferences.value.getString(KEY_STATUS_STORE, null)
            ?: return UserStatusStore.EMPTY
        return try {
            json.decodeFromString(UserStatusStore.serializer(), stored)
        } catch (e: SerializationException) {
            UserStatusStore.EMPTY
        } catch (e: IllegalArgumentException) {
            UserStatusStore.EMPTY
        }
    }

    override fun saveStatusStore(store: UserStatusStore) {
        preferences.sharedPreferences.value.edit()
            .putString(KEY_STATUS_STORE, json.encodeToString(UserStatusStore.serializer(), store))
            .apply()
    }

    private companion object {
        const val KEY_STATUS_STORE = "StorytellerPrefs.PREFS_KEY_USER_STATUS"
    }
}
