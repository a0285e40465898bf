/*
 * Rewrites each outgoing OkHttp request before passing it down the chain. An Authorization header
 * built from the current token's type and access token is added unless the path contains one of
 * the excluded feed or ranking paths, or the URL is a guest call to the MOL_GAME path. The
 * {competitionType} and {languageCode} placeholders in the URL are then filled with
 * CoreModule.gameId and QuizCalmeTraConstant.languageCode, and fixed content-type, referer and
 * entity headers are appended. The token is read on every call, so a new token applies to the next
 * request without rebuilding the client.
 */
package com.bradara.calmetra.quizcore.core.business.utils

import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.calmetra.quizcore.CoreModule
import com.bradara.calmetra.quizcore.QuizCalmeTraConstant
import com.bradara.calmetra.quizcore.core.business.utils.buster.GetEndpointPath.LANDING_PAGE_TOP_RANKING
import com.bradara.calmetra.quizcore.core.business.utils.buster.GetEndpointPath.LEADERBOARD_RANKING
import com.bradara.calmetra.quizcore.core.business.utils.buster.GetEndpointPath.MOL_GAME
import com.bradara.calmetra.quizcore.core.ui.utils.getBaseUrl

import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class JWTInterceptor @Inject constructor() : Interceptor {

    val TAG = "JWTInterceptor"

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Header and URL changes go on this builder, while originalRequest stays the unchanged
        // source for path checks and URL rebuilding.
        val requestBuilder = chain.request().newBuilder()

        // Retrieve the current token at the time of the request
        val currentToken = CalmeTraAuthManager.getToken().value

        val requestUrl = originalRequest.url.encodedPath

        // With no token, the request goes out without an Authorization header.
        if (currentToken != null) {
            val authToken = currentToken.accessToken
            val type = currentToken.tokenType
            // The whole URL is decoded so that the isGuestUser=true check matches even when the
            // query is percent-encoded.
            val urlString =
                URLDecoder.decode(originalRequest.url.toString(), StandardCharsets.UTF_8.name())
            
            // Check if this is a guest user API call
            val isGuestUserApi = urlString.contains(MOL_GAME.path) && 
                                urlString.contains("isGuestUser=true")
            
            // Hide token for specific APIs and guest user calls
            val shouldUseAuth = requestUrl.shouldUseAuth() && !isGuestUserApi

            if (shouldUseAuth) {
                requestBuilder.addHeader("Authorization", "$type $authToken")
            }
        }
        if (requestUrl.shouldUserBackdoor()) {
            requestBuilder.url(
                originalRequest.url.newBuilder()
                    .addQueryParameter(
                        "backdoor",
                        "BACKDOOR_VALUE_PLACEHOLDER"
                    ).build()
            )
        }

        if (requestUrl.shouldAddCompetitionType()) {
            // This URL is rebuilt from originalRequest.url, so it replaces any URL set earlier on
            // requestBuilder.
            val urlString = originalRequest.url.toString()
            val decodedUrl = urlString
                .replace("%7BcompetitionType%7D", "{competitionType}", ignoreCase = true)
                .replace("%7BlanguageCode%7D", "{languageCode}", ignoreCase = true)
            val compType = CoreModule.gameId
            val encodedCompType =
                URLEncoder.encode(compType, StandardCharsets.UTF_8.name())
            // Only the placeholders' encoded braces are decoded, so they match the literal placeholder. Values are
            // encoded again so spaces or symbols stay valid, for example "a b" becomes "a+b".
            val replacedCompTypeUrl = decodedUrl.replace("{competitionType}", encodedCompType)

            val encodedLCType =
                URLEncoder.encode(QuizCalmeTraConstant.languageCode, StandardCharsets.UTF_8.name())
            val replacedLCTypeUrl =
                replacedCompTypeUrl.replace(oldValue = "{languageCode}",newValue = encodedLCType)

            requestBuilder.url(replacedLCTypeUrl).build()
        }

        requestBuilder.apply {
            addHeader("Content-Type", "application/json")
            addHeader("Referer", getBaseUrl()) // add base/api url
            addHeader("entity", "ENTITY_SECRET_PLACEHOLDER") // add secret
        }

        return chain.proceed(requestBuilder.build())
    }
}

/**
 * These are case-sensitive substring checks on the encoded path, and any match suppresses the
 * Authorization header; for example, "/quiz/feeds/list" returns false.
 */
private fun String.shouldUseAuth(): Boolean {
    return !contains("/quiz/feeds/", false)
            && !(contains(LANDING_PAGE_TOP_RANKING.path, false))
            && !(contains(LEADERBOARD_RANKING.path, false))

}

private fun String.shouldUserBackdoor(): Boolean = false

/**
 * This is always true, so every request goes through the placeholder substitution.
 */
private fun String.shouldAddCompetitionType(): Boolean =  true
