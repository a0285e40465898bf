/*
 * Makes successful image responses fail when their declared body length is known and under 500
 * bytes. It closes the response and throws IOException, so the image request fails instead of
 * showing that body.
 */
package com.bradara.android.core.component.ui.compose.misc

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

object PixelByPixelImageInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val response = chain.proceed(originalRequest)

        // Very small successful bodies are treated as 1x1 placeholder images
        if (response.isSuccessful) {
            val contentLength = response.body!!.contentLength()
            // A length of -1 means unknown, and such responses pass. A body of 499 bytes is
            // rejected, while one of 500 bytes passes.
            if (contentLength > -1 && contentLength < 500) {
                response.close()
                throw IOException("Image too small 1x1")
            }
        }

        return response
    }
}
