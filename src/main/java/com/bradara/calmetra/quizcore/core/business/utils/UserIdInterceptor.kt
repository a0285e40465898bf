/*
 * Passes each request on unchanged and returns the response as it came. Along the way it scans the
 * Set-Cookie headers for the first one containing GUID.
 */
package com.bradara.calmetra.quizcore.core.business.utils

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class UserIdInterceptor @Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val cookieList = response.headers("Set-Cookie")

        for (cookie: String in cookieList) {
            if (cookie.contains("GUID")) {
                // For "GUID=abc; Path=/" start is 0, temp is "abc; Path=/", end is 3 and guid is
                // "abc". Without a semicolon, the rest of the text is taken.
                val start = cookie.indexOf("GUID=")
                val temp = cookie.substring(start + 5)
                val end = temp.indexOf(";").let { if (it == -1) temp.length else it }
                val guid = temp.substring(0, end)
                break
            }
        }
        return response
    }
}
