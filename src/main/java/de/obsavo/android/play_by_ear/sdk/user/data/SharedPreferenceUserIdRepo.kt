/*
 * Stores the user id as a long preference and uses -1 to mark that no id is saved.
 */
package de.obsavo.android.play_by_ear.sdk.user.data

import android.content.SharedPreferences
import de.obsavo.android.play_by_ear.sdk.user.domain.UserIdRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Keeps the user id in the SDK's shared preferences. */
internal class SharedPreferenceUserIdRepo(
    private val preferences: SharedPreferences,
) : UserIdRepository {

    /**
     * With nothing stored, getLong returns NO_ID and takeIf turns it into null.
     */
    override val userId: Long?
        get() = preferences.getLong(USER_ID_KEY, NO_ID).takeIf { it != NO_ID }

    /**
     * Runs on the IO dispatcher; apply updates the in-memory value before it writes to disk.
     */
    override suspend fun setUserId(userId: Long) = withContext(Dispatchers.IO) {
        preferences.edit().putLong(USER_ID_KEY, userId).apply()
    }

    private companion object {
        const val USER_ID_KEY = "play_by_ear_user_id"
        const val NO_ID = -1L
    }
}
