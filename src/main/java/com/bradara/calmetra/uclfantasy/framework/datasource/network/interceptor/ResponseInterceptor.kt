/*
 * Handles every response that carries Set-Cookie headers. It merges those headers into the saved
 * cookie set and rebuilds a User from the URL-decoded JSON in the RAW cookie. It then adds season
 * fields to that user and saves both the cookies and the user. The season fields are read from a
 * successful login response and kept in companion variables, which later responses copy into the
 * user. All of this runs synchronously through runBlocking, and the response is returned
 * unchanged.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network.interceptor

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.utils.DataSerializer
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeUrlDecoder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject
import java.net.HttpCookie
import java.net.HttpURLConnection
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ResponseInterceptor @Inject constructor(
    val dataStoreManager: PreferenceManager,
    val dataSerializer: DataSerializer
) : Interceptor {

    /**
     * These vars are mutable state shared by the whole process. They hold 0 until a successful
     * login response writes them, and other responses only read them.
     */
    companion object {
        const val BOND = "UCL_CLASSIC_007"
        const val LOGIN_PATH = "/services/api/Session/login"
        const val RAW = "UCL_CLASSIC_RAW"
        const val SET_COOKIE = "set-cookie"

        var IS_FIRST_SEASON: Int = 0
        var LS_TR_POINTS: Long = 0L
        var LS_TR_TP_PERCENT: Long = 0L
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())


        // A response with no Set-Cookie header skips all of this, so the stored cookies and the
        // saved user stay as they were.
        if ((response.headers(SET_COOKIE)).isNotEmpty()) {
            runBlocking {
                dataStoreManager.cookies.first().also { cookie ->
                    var user: User? = null

                    // When nothing is stored yet, the merge starts from an empty set.
                    val cookies = cookie ?: hashSetOf()

                    for (value in (response.headers(SET_COOKIE))) {
                        println("URL response --> ${response.request.url}")
                        if (value.contains(RAW)) {
                            // A header can parse into several cookies, and only the one named RAW
                            // is decoded. A blank decoded value leaves user as it was.
                            HttpCookie.parse(value).forEach {
                                if (it.name == RAW) {
                                    it.value.safeUrlDecoder().also { decoded ->
                                        if (decoded.isNotBlank()) {
                                            user = dataSerializer.fromJson(decoded, User::class.java)
                                        }
                                    }
                                }
                            }
                        }

                        try {
                            // peekBody reads a copy, so the body can still be consumed downstream.
                            // A body that is not JSON throws here and is caught, which leaves user
                            // unchanged.
                            val jsonResponse = JSONObject(response.peekBody(Long.MAX_VALUE).string())
                            val valueNode = jsonResponse.optJSONObject("data")?.optJSONObject("value")
                            // This runs once for each header. It changes the user only when the
                            // body has a data.value object and a user was decoded from this header
                            // or an earlier one.
                            if (valueNode != null && user != null) {
                                // For example, a 200 response to a URL containing /Session/login
                                // with IsFirstSeason 1 stores 1 in the companion var. A later
                                // non-login response then copies that 1 into the user.
                                if (
                                    (response.code == HttpURLConnection.HTTP_OK)
                                    &&
                                    (response.request.url.toString()
                                        .contains(LOGIN_PATH))
                                ) {
                                    IS_FIRST_SEASON = valueNode.optInt("IsFirstSeason", 0)
                                    LS_TR_POINTS = valueNode.optLong("LsTrPoints", 0L)
                                    LS_TR_TP_PERCENT = valueNode.optLong("LsTrTpPercent", 0L)
                                    user = user?.copy(
                                        isFirstSeason = valueNode.optInt("IsFirstSeason", 0),
                                        lsTrPoints = valueNode.optLong("LsTrPoints", 0L),
                                        lsTrTpPercent = valueNode.optLong("LsTrTpPercent", 0L)
                                    )
                                } else {
                                    user = user?.copy(
                                        isFirstSeason = IS_FIRST_SEASON,
                                        lsTrPoints = LS_TR_POINTS,
                                        lsTrTpPercent = LS_TR_TP_PERCENT
                                    )
                                }
                            }


                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }


                        // Replace any stored cookie of the same kind with the new one
                        if (value.contains(RAW))
                            cookies.firstOrNull { it.contains(RAW) }
                                ?.also { cookies.remove(it) }

                        if (value.contains(BOND))
                            cookies.firstOrNull { it.contains(BOND) }
                                ?.also { cookies.remove(it) }

                        // For example, "UCL_CLASSIC_007=abc; Path=/" gives the name
                        // "UCL_CLASSIC_007". Every stored entry with that name is dropped before
                        // the full header string is added, so each name keeps a single entry.
                        val cookieName = value.substringBefore("=").trim()
                        cookies.removeAll { it.substringBefore("=").trim() == cookieName }

                        cookies.add(value)
                    }

                    // The merged set is saved once, after every header has been processed.
                    dataStoreManager.setCookiesPreferences(cookies)

                    // The user is saved only when a RAW cookie decoded to a non-blank value.
                    user?.also { dataStoreManager.setUser(it) }

                }
            }
        }

        return response
    }
}
