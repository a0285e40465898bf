/*
 * Uses reflection to reach the OkHttp authenticator built inside CalmeTraApi's private ghRetrofit,
 * and stores a token whose payload has no expiry. While the test itself holds CalmeTraApi.mutex, a
 * daemon thread calls authenticate for a 401 reply on the login URL. The worker must finish within
 * five seconds and return null, so a refused login gives no retry request and does not block on
 * the held lock. The finally block clears the token and unlocks the mutex, so later tests find
 * neither left behind.
 */
package com.bradara.calmetra.core.library.api

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.calmetra.core.library.model.Token
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalmeTraApiTest {

    /** A refused login while the stored token is expired: login holds the mutex while its call runs. */
    @Test
    fun refusedLoginWithAnExpiredTokenEndsWithoutWaitingOnTheMutex() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        CalmeTraApi.init(context)
        // ghRetrofit is private on the companion, so it is looked up by name and made accessible.
        // Renaming it breaks this test at run time, not at compile time.
        val retrofit = CalmeTraApi.Companion::class.java.getDeclaredMethod("ghRetrofit", Context::class.java)
            .apply { isAccessible = true }.invoke(CalmeTraApi.Companion, context) as Retrofit
        val authenticator = (retrofit.callFactory() as OkHttpClient).authenticator
        // The payload "{}" has no exp, so the token reads as expired.
        CalmeTraAuthManager.tknInternal = Token("Bearer", 3600, "a.e30.b", "r", 7200)
        val request = Request.Builder().url("https://gaming.hub.example/api/v2/oauth/login").build()
        val response = Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(401)
            .message("Unauthorized").build()
        // The mutex is locked before authenticate runs, so any path in it that tried to lock would
        // leave the worker blocked.
        runBlocking { CalmeTraApi.mutex.lock() }
        // The request starts non-null, so a null after the join can only come from authenticate
        // returning null.
        var retry: Request? = request
        try {
            // A daemon thread means a hung authenticate cannot keep the JVM alive after the test
            // ends.
            val worker = thread(isDaemon = true) { retry = authenticator.authenticate(null, response) }
            // join waits at most 5000 ms and returns either way. isAlive then tells whether the
            // worker actually finished.
            worker.join(5000)

            assertFalse(worker.isAlive)
            assertNull(retry)
        } finally {
            CalmeTraAuthManager.tknInternal = null
            CalmeTraApi.mutex.unlock()
        }
    }
}
