/*
 * Answers login state via the injected login manager and builds a token pair from IdpAuth,
 * returning (idToken, accessToken) only when both fetches yield a value, else null.
 */
package com.bradara.android.core.auth

import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.idp.auth.IdpAuth

class JwtProvider(private val loginManagerProvider: LoginManagerProvider) : ThirdPartyAuthProvider {

    override fun isLoggedIn() = loginManagerProvider.isLoggedIn()

    override suspend fun getJwtToken(): Pair<String, String>? {
        val idToken = IdpAuth.getIdToken().getOrNull()
        val accessToken = IdpAuth.getAccessToken().getOrNull()

        return idToken?.let {
            accessToken?.let { Pair(idToken, accessToken) }
        }
    }
}
