/*
 * Rewrites each request before passing it down the OkHttp chain. It replaces a literal {matchRef}
 * path segment with this match reference. When the user is logged in, it adds user_uuid to
 * non-POST requests. It also sets the User-Agent, accept and accept-language headers.
 */
package com.bradara.hospitality.moreorless.api

import com.bradara.euro2016.R
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.calmetra.core.library.GhLocale
import com.bradara.calmetra.core.library.getUserAgent
import com.bradara.hospitality.moreorless.MoreOrLessActivity
import okhttp3.Interceptor
import okhttp3.Response

class MatchRefInterceptor(private val matchRef: Int, private val activity: MoreOrLessActivity) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequestBuilder = request.newBuilder()
        val newUrlBuilder = request.url.newBuilder()
        // indexOf returns -1 when no segment equals "{matchRef}", which leaves the path unchanged,
        // and only the first matching segment is replaced.
        request.url.pathSegments.indexOf("{matchRef}").let {
            if (it >= 0) {
                newUrlBuilder.setPathSegment(it, matchRef.toString())
            }
        }
        // POST requests never get user_uuid in their query, even when the user is logged in.
        if (CalmeTraAuthManager.isLoggedIn() && request.method != "POST") {
            newUrlBuilder.addQueryParameter("user_uuid", CalmeTraAuthManager.getUser().value?.refId)
        }
        // Removing the header first means addHeader leaves exactly one User-Agent, not a second
        // one beside the caller's.
        newRequestBuilder.removeHeader("User-Agent")
        newRequestBuilder.addHeader("User-Agent", activity.getUserAgent(activity.getString(R.string.morl_game_id)))
        // header() replaces any existing value, unlike addHeader, which appends.
        newRequestBuilder.header("accept", "application/json")
        newRequestBuilder.header("accept-language", GhLocale.language)
        val newRequest = newRequestBuilder.url(newUrlBuilder.build()).build()
        return chain.proceed(newRequest)
    }
}
