/*
 * Appends a language query parameter to the URL of every request, using the injected language
 * string upper-cased with the device's default locale; for example "en" gives ?language=EN.
 */
package com.bradara.feature.core.network.interceptors

import java.util.Locale
import javax.inject.Qualifier
import javax.inject.Singleton
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class LanguageInterceptor(private val language: String) : Interceptor {

    /**
     * Qualifier for the injected language String; binary retention keeps it in class files but
     * hides it from runtime reflection.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class Language

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newUrl = request.url.newBuilder().addQueryParameter(
                QUERY_PARAM_LANGUAGE, language.uppercase(Locale.getDefault())
        ).build()
        val newRequest = request.newBuilder().url(newUrl).build()
        return chain.proceed(newRequest)
    }

    companion object {
        private const val QUERY_PARAM_LANGUAGE = "language"
    }
}
