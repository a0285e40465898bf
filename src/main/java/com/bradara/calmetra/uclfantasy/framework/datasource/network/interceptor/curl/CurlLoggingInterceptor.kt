/*
 * Turns each outgoing OkHttp request into a cURL command line and, in debug builds, passes it to
 * CurlPrinter before sending the request on. The method, headers, body and URL are appended in
 * that order to the shared stringBuffer field. That buffer is rebuilt inside a lock on this
 * interceptor, so two requests running at once cannot mix their text.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network.interceptor.curl

import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeUrlDecoder

import java.nio.charset.Charset
import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import okio.Buffer

@Singleton
class CurlLoggingInterceptor @Inject constructor(var tag: String) : Interceptor {
    private var stringBuffer: StringBuffer? = null

    /**
     * Appends one header in the form -H "name: value" with a trailing space, for example -H
     * "Accept: application/json".
     */
    private fun addHeader(name: String, `val`: String) {
        stringBuffer!!.append("-H \"").append(name).append(": ").append(`val`).append("\" ")
    }

    private val UTF8: Charset

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        var `val`: String?
        synchronized(this) {
        stringBuffer = StringBuffer("")
        stringBuffer!!.append("cURL -g ")
        stringBuffer!!.append("-X ").append(request.method.uppercase(Locale.getDefault()))
            .append(" ")
        // names() yields each header name once, and header(name) returns only its last value, so a
        // repeated header appears as a single -H.
        for (name in request.headers.names()) {
            `val` = request.header(name)
            addHeader(name, `val`!!)
        }
        var body = request.body
        if (body != null) {
            val requestBuffer = Buffer()
            // Copies the body bytes into a local Buffer so they can be read as text for the log
            // line.
            body.writeTo(requestBuffer)
            val type = body.contentType()
            // The body is only added when its content type is known
            if (type != null) {
                // Falls back to UTF-8 when the content type has no charset parameter, as with a
                // plain application/json.
                val charset = type.charset(UTF8)
                body = request.body
                val mediaType = body!!.contentType()
                addHeader("Content-Type", mediaType!!.toString())

                stringBuffer!!.append(" -d '").append(requestBuffer.readString(charset!!).safeUrlDecoder())
                    .append("'")
            }
        }
        stringBuffer!!.append(" \"").append(request.url.toString()).append("\"")
        stringBuffer!!.append(" -L")

        if (FantasyCalmeTraConstant.isDebugBuild()) {
            CurlPrinter.print(tag, request.url.toString(), stringBuffer!!.toString())
        }
        }
        // Runs outside the lock, so only the text building is serialized and the network call is
        // not.
        return chain.proceed(request)
    }

    init {
        UTF8 = Charset.forName("UTF-8")
    }
}
