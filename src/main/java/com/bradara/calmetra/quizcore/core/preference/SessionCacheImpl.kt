/*
 * Stores the user's social id, guid and guest flag in a preferences DataStore from
 * DataStoreManager and exposes each as a flow. Saving or clearing the session also updates the
 * shared SessionCache.isUserLogIn flag.
 */
package com.bradara.calmetra.quizcore.core.preference

import androidx.datastore.preferences.core.edit
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class SessionCacheImpl @Inject constructor(
    private val dataStoreManager: DataStoreManager
) : SessionCache {

    /**
     * first() reads only the current snapshot, so later changes to the stored id are not seen by
     * this call.
     */
    override suspend fun getUserId() = activeSession.first()
        ?: "123" // Fallback id used when no session is stored

    /**
     * The getter builds a new mapped flow on each access, and that flow emits null while no id is
     * stored.
     */
    override val activeSession: Flow<String?> get() =
        dataStoreManager.getDataStore().data.map { it[DataStoreManager.keyUserSocialId] }

    override suspend fun saveSession(socialId: String) {
        dataStoreManager.getDataStore().edit { preferences ->
            preferences[DataStoreManager.keyUserSocialId] = socialId
        }
        val isUserLogin = SessionCache.isUserLogIn
        val isUserLoggedIn = CalmeTraAuthManager.isLoggedIn()
        // The flag becomes true only when CalmeTraAuthManager reports a login and the id reads
        // back non-null; the read runs after the edit finishes, so it sees the id just written.
        if (!isUserLoggedIn) {
            isUserLogin.value = false
        } else {
            val sessionExists = activeSession.first() != null
            isUserLogin.value = sessionExists
        }
    }

    override suspend fun clearSession() {
        dataStoreManager.getDataStore().edit { preferences ->
            preferences.remove(DataStoreManager.keyUserSocialId)
        }
        dataStoreManager.getDataStore().edit { preferences ->
            preferences.remove(DataStoreManager.keyUserGuid)
        }
        // The flag is reset whatever the auth manager reports, and the guest flag stays stored.
        val isUserLogged = SessionCache.isUserLogIn
        isUserLogged.value = false
    }

    override suspend fun saveIsGuestUser(isGuestUser: Boolean) {
        dataStoreManager.getDataStore().edit { preferences ->
            preferences[DataStoreManager.keyIsGuestUser] = isGuestUser
        }
    }

    override fun getIsGuestUser(): Flow<Boolean?> {
        return dataStoreManager.getDataStore().data.map { it[DataStoreManager.keyIsGuestUser] }
    }

    override fun isGuestUser(): Boolean {
        // An absent guest flag counts as guest, so this returns true until saveIsGuestUser has
        // stored a value.
        return dataStoreManager.get(DataStoreManager.keyIsGuestUser) ?: true
    }

    override val userGuid: Flow<String?> get() =
        dataStoreManager.getDataStore().data.map { it[DataStoreManager.keyUserGuid] }

    override suspend fun saveUserGuid(userGuid: String) {
        dataStoreManager.getDataStore().edit { preferences ->
            preferences[DataStoreManager.keyUserGuid] = userGuid
        }
    }
}
