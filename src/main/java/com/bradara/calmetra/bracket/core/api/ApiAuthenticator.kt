/*
 * Supplies the Authorization header again when OkHttp reports a 401. It refreshes the token when
 * the current one is expired or is the very header that was rejected. It gives up, returning null,
 * when no token exists or the refresh produced the same header. @Synchronized makes concurrent
 * 401s refresh one at a time.
 */
package com.bradara.calmetra.bracket.core.api

import com.bradara.calmetra.bracket.core.Framework
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class ApiAuthenticator : Authenticator {

    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        var token = Framework.token.value ?: return null

        if (token.isExpired == true || token.authHeader == response.request.header("Authorization")) {
            // Blocks the OkHttp thread until the refresh finishes.
            runBlocking { Framework.refreshToken() }

            token = Framework.token.value ?: return null

            // Avoid sending same header again and again
            if (token.authHeader == response.request.header("Authorization")) {
                return null
            }
        }

        return response.request.newBuilder()
            .header("Authorization", token.authHeader)
            .build()
    }
}
