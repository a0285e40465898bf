/*
 * Gives OkHttp a retry request after an authentication challenge, refreshing the shared token when
 * it has expired or was the one just rejected.
 */
package com.bradara.calmetra.predictor.core.api

import com.bradara.calmetra.predictor.core.Framework
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

internal class TokenAuthenticator : Authenticator {
  @Synchronized
  override fun authenticate(route: Route?, response: Response): Request? {
    var token = Framework.token.value ?: return null
    if (token.isExpired == true || token.authHeader == response.request.header("Authorization")) {
      runBlocking { Framework.refreshToken() }

      token = Framework.token.value ?: return null
      // If refreshing still yields the rejected header, returning null makes OkHttp stop retrying
      // instead of looping.
      if (token.authHeader == response.request.header("Authorization")) {
        return null
      }
    }

    // Add new authorization header to the request
    return response.request
      .newBuilder()
      .header("Authorization", token.authHeader)
      .build()
  }
}
