package com.bradara.android.core.auth

/**
 * Manages third-party authentication to provide Jwt Tokens.
 *
 */
interface ThirdPartyAuthProvider {
    fun isLoggedIn(): Boolean

    /**
     * Returns null when the token pair cannot be provided.
     */
    suspend fun getJwtToken() : Pair<String, String>?
}
