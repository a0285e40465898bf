/*
 * Contract for storing a session, a user guid and a guest flag, read as flows and written through
 * suspend setters, with a companion login flag.
 */
package com.bradara.calmetra.quizcore.core.preference

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

interface SessionCache {
    val activeSession: Flow<String?>
    val userGuid: Flow<String?>
    fun getIsGuestUser(): Flow<Boolean?>
    suspend fun saveSession(session: String)
    suspend fun saveUserGuid(guid: String)
    suspend fun saveIsGuestUser(isGuestUser: Boolean)
    fun isGuestUser(): Boolean
    suspend fun clearSession()
    suspend fun getUserId(): String?
    companion object {
        // Starts false, and is one mutable flag shared by every implementation.
        var isUserLogIn: MutableStateFlow<Boolean> = MutableStateFlow(false)
    }
}
