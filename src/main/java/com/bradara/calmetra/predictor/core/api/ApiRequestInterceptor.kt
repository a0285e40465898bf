package com.bradara.calmetra.predictor.core.api

import android.content.Context
import com.bradara.calmetra.core.library.getUserAgent
import com.bradara.calmetra.predictor.core.Framework
import okhttp3.Interceptor
import okhttp3.Response

internal class ApiRequestInterceptor(
  private val context: Context,

  private val gameId: String,
  private val gameVersion: String,

  private val competitionId: Int,

  private val season: String?
) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    // Get the current request from the chain
    val request = chain.request()

    // Start building the new request
    val builder = request.newBuilder()

    // Add the User-Agent header
    builder.removeHeader("User-Agent")
    // addHeader appends, so the removeHeader call above keeps the request from carrying two
    // User-Agent values.
    builder.addHeader("User-Agent", context.getUserAgent(gameId))

    // Add the Accept header
    builder.header("Accept", "application/json")

    // Add the Accept-Language header
    builder.header("Accept-Language", Framework.language)

    // Build the new URL with the consumer and version parameters, and path segments
    val urlBuilder = request.url.newBuilder()
      .addQueryParameter("consumer", Framework.config("client_id") ?: "")
      .addQueryParameter("version", gameVersion)

    // Literal "{comp}" and "{season}" path segments are swapped for real values; a null season
    // becomes "current". Indexes match because only query parameters were added.
    request.url.pathSegments.forEachIndexed { index, segment ->
      when (segment) {
        "{comp}" -> urlBuilder.setPathSegment(index, competitionId.toString())
        "{season}" -> urlBuilder.setPathSegment(index, season ?: "current")
      }
    }

    builder.url(urlBuilder.build())

    // Add the Authorization header if the access token is available and the user is not anonymous
    val user = Framework.user.value
    // Anonymous users never send Authorization, even when a token is held.
    if (user != null && !user.anonymous) {
      val token = Framework.token.value
      if (token != null) {
        builder.header("Authorization", token.authHeader)
      }
    }

    // Proceed with the new request
    return chain.proceed(builder.build())
  }
}
