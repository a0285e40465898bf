/*
 * Runs a local HttpServer as the beacon endpoint and publishes tracking reports through a VOD
 * session's ReportsManager. Sending happens off the test thread, so the test reads the received
 * URIs from a blocking queue with a timeout. The first test checks that the VAST macros in the URL
 * are expanded from the ReportingParams. The second checks that a 404 beacon reaches every
 * registered AnalyticEventObserver as a TrackingErrors.Error.
 */
package com.velnodex.admanagement

import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * A tracking report that a session publishes reaches its beacon server with the VAST macros filled in; a beacon that
 * fails is told to the session's observers.
 */
@RunWith(RobolectricTestRunner::class)
class VelnodexReportsMacroTest {

    /**
     * The server thread adds each request URI here, and the test thread polls it with a timeout.
     */
    private val received = LinkedBlockingQueue<String>()
    /**
     * Port 0 lets the system pick a free port; a backlog of 0 uses the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            received += exchange.requestURI.toString()
            // Only /missing answers 404, which produces a tracking error; everything else answers
            // 200. Passing -1 means no response body.
            val status = if (exchange.requestURI.path == "/missing") 404 else 200
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    /** Each session registers itself in SessionFactory's static map; shutdown releases it and its report executor. */
    private val sessions = mutableListOf<Session>()

    @After
    fun stop() {
        sessions.forEach { it.shutdown() }
        // stop(0) closes the server without waiting for open exchanges to finish.
        server.stop(0)
    }

    @Test
    fun publishedBeaconCarriesTheExpandedMacros() {
        val reports = SessionVOD(Session.SessionProperties()).also { sessions += it }.reportsManager
        val url = "$base/t?cp=[CONTENTPLAYHEAD]&ap=[ADPLAYHEAD]&r=[REASON]&cb=[CACHEBUSTING]"

        // CONTENTPLAYHEAD comes from 65,000 ms, formatted as 00:01:05.000. ADPLAYHEAD is 65,000 −
        // 60,000 = 5,000 ms, formatted as 00:00:05.000. REASON is taken from the extra map, and
        // CACHEBUSTING becomes eight digits.
        reports.publish(TrackingReport("start", url, "b1", "ad1"), ReportsManager.ReportingParams(65_000, 60_000, "c1", mapOf("REASON" to "3")))
        // The beacon is sent on the report executor, so poll waits up to ten seconds; !! fails the
        // test if nothing arrives.
        val sent = received.poll(10, TimeUnit.SECONDS)!!
        assertTrue(sent, Regex("""/t\?cp=00:01:05\.000&ap=00:00:05\.000&r=3&cb=\d{8}""").matches(sent))

        // Without an advert, [ADPLAYHEAD] is left as it is.
        reports.publish(TrackingReport("heartbeat", "$base/h?cp=[CONTENTPLAYHEAD]&ap=[ADPLAYHEAD]", "b1", ""), ReportsManager.ReportingParams(1_500))
        // 1,500 ms formats as 00:00:01.500, and the empty advert id leaves [ADPLAYHEAD]
        // unexpanded.
        assertEquals("/h?cp=00:00:01.500&ap=[ADPLAYHEAD]", received.poll(10, TimeUnit.SECONDS))
    }

    @Test
    fun failedBeaconIsToldToTheObservers() {
        val session = SessionVOD(Session.SessionProperties()).also { sessions += it }
        val errors = LinkedBlockingQueue<TrackingErrors.Error>()
        // The observer is called on the sending thread, so errors are handed to the test through a
        // blocking queue.
        session.reportsManager.observers += object : AnalyticEventObserver {
            override fun onSessionStart(session: Session) = Unit
            override fun onAdBreak(adBreak: AdBreak?, session: Session) = Unit
            override fun onAdvert(advert: Advert?, session: Session) = Unit
            override fun onTrackingEvent(name: String, session: Session) = Unit
            override fun onTrackingError(error: TrackingErrors.Error) { errors += error }
            override fun onSessionError(error: AnalyticEventObserver.SessionError, session: Session) = Unit
            override fun onSessionEnd(session: Session) = Unit
            override fun onSessionTimeout(session: Session) = Unit
            override fun onSessionReset(session: Session) = Unit
            override fun onEarlyReturn(session: Session) = Unit
            override fun onAnalyticsUpdated(session: Session) = Unit
        }

        // The report's event type, break id and advert id are carried into the error together with
        // the URL and the status.
        session.reportsManager.publish(TrackingReport("complete", "$base/missing", "b1", "ad1"), ReportsManager.ReportingParams(0))

        val error = errors.poll(10, TimeUnit.SECONDS)!!
        assertEquals(listOf("$base/missing", "404", "complete", "b1", "ad1"),
            listOf(error.url, error.status.toString(), error.eventType, error.breakId, error.advertId))
    }
}
