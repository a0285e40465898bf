package com.velnodex.admanagement

import com.velnodex.admanagement.net.HttpResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A DVR live session whose primary URL answers with an HLS master playlist that carries no session id: the
 * session keeps the primary URL and starts no analytics.
 */
@RunWith(RobolectricTestRunner::class)
class VelnodexHlsManifestTest {

    /** Each session registers itself in SessionFactory's static map; shutdown releases it and its report executor. */
    private val sessions = mutableListOf<Session>()

    @After
    fun shutDownSessions() = sessions.forEach { it.shutdown() }

    private fun respond(manifest: String): SessionDVRLive {
        val live = SessionDVRLive(Session.SessionProperties()).also { sessions += it }
        SessionResponseListener(1, live, EventListener { }, PRIMARY)
            .onEvent(Event(HttpResponse(PRIMARY, 200, manifest.toByteArray(), "application/vnd.apple.mpegurl", Constant.ResponseErrorCode.NONE)))
        return live
    }

    @Test
    fun masterWithoutSessionIdLeavesThePrimaryUrl() {
        val live = respond(MASTER.replace("yo.js=abc&", ""))

        assertEquals(Session.SessionState.NO_ANALYTICS, live.state)
        assertEquals(-20, live.stateCode)
        assertEquals(PRIMARY, live.resolvedUrl)
        assertNull(live.analyticsPoller)
    }

    private companion object {
        const val PRIMARY = "https://origin.example/live/master.m3u8"
        val MASTER = """
            #EXTM3U
            #EXT-X-VERSION:3
            #EXT-X-STREAM-INF:BANDWIDTH=1280000
            https://cdn.example/live/index.m3u8?yo.js=abc&b=1
            https://cdn.example/live/other.m3u8?yo.js=zzz
        """.trimIndent()
    }
}
