/*
 * Adds a bearer token to each outgoing request, reading it synchronously from the auth repository
 * with getAuthToken(false); a null token or a 401 reply leads to one more attempt with
 * getAuthToken(true).
 */
package com.bradara.feature.uefatv.api.data.interceptor

import com.bradara.feature.uefatv.api.repository.auth.UefaTvAuthRepository
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

class AuthRequestInterceptor @Inject constructor(private val authManager: UefaTvAuthRepository) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = runBlocking {
            authManager.getAuthToken(false)
        }
        // Stays null when no cached token exists, so control falls through to the refresh path
        // below.
        var resp: Response? = null
        if (null != token) {
            resp = proceedWithToken(chain, token)
            // Only a 401 status triggers one retry with getAuthToken(true).
            if (resp.code == 401) {
                if (null != resp.body) {
                    // Release the failed response before retrying with a fresh token.
                    resp.close()
                }
                // Clearing resp sends a rejected call down the same refresh path as a missing
                // token.
                resp = null
            }
        }
        if (null != resp) {
            return resp
        }
        val newToken = runBlocking {
            authManager.getAuthToken(true)
        }
        // A null refreshed token still sends the request, with an empty bearer value.
        return proceedWithToken(chain, newToken ?: "")
    }

    private companion object {
        fun proceedWithToken(chain: Interceptor.Chain, token: String): Response {
            return chain.proceed(
                chain.request().newBuilder()
                    .addHeader("Authorization", "Bearer $token")
                    .build(),
            )
        }
    }
}
