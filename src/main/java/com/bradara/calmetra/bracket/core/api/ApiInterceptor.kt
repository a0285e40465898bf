/*
 * Rewrites every outgoing request in four passes before sending it on. It replaces the User-Agent
 * and sets the Accept and Accept-Language headers. It appends the consumer, version and game_id
 * query parameters. It replaces literal placeholder path segments with stored values. It adds
 * Authorization for a signed-in user.
 */
package com.bradara.calmetra.bracket.core.api

import android.content.Context
import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.core.library.getUserAgent
import okhttp3.Interceptor
import okhttp3.Response

class ApiInterceptor(
    private val context: Context,
    private val gameId: String,
    private val gameVersion: String,
    private val competitionId: Int,
    private val season: String?
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        request = request.newBuilder().apply {
            this.removeHeader("User-Agent")
            // The User-Agent comes from context.getUserAgent(gameId), not from gameVersion.
            this.addHeader("User-Agent", context.getUserAgent(gameId))
            this.header("Accept", "application/json")
            this.header("Accept-Language", Framework.language)
        }.build()

        // Add query param
        request = request.newBuilder()
            .url(request.url.newBuilder().apply {
                // The consumer value is read from the "client_id" config entry, with an empty
                // string when it is missing.
                this.addQueryParameter("consumer", Framework.config("client_id") ?: "")
                this.addQueryParameter("version", gameVersion)
                this.addQueryParameter("game_id", gameId)
            }.build())
            .build()

        // Add path param
        request = request.newBuilder()
            .url(request.url.newBuilder().apply {
                // Whole path segments that equal "{comp}", "{season}" or "{gameId}" are swapped by
                // index; a null season becomes "current".
                for ((index, seg) in request.url.pathSegments.withIndex()) {
                    when (seg) {
                        "{comp}" -> this.setPathSegment(index, competitionId.toString())
                        "{season}" -> this.setPathSegment(index, season ?: "current")
                        "{gameId}" -> this.setPathSegment(index, gameId)
                    }
                }
            }.build())
            .build()

        // Add authorization header
        request = request.newBuilder().apply {
            // The header is added only when a user exists, anonymous is exactly false (null does
            // not count) and a token is present.
            Framework.user.value?.run {
                if (anonymous == false) {
                    Framework.token.value?.run {
                        header("Authorization", authHeader)
                    }
                }
            }
        }.build()

        return chain.proceed(request)
    }
}
