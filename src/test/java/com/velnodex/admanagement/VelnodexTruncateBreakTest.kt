/*
 * Loads a VMAP with one three-advert break into a VOD session through SessionResponseListener. It
 * then calls truncateBreakAt at a position inside the second advert. The test checks that the
 * break keeps only the adverts up to that position and that the current advert is shortened. It
 * also checks that the break's duration shrinks and that observers receive exactly one
 * onEarlyReturn.
 */
package com.velnodex.admanagement

import com.velnodex.admanagement.net.HttpResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An early return inside a break's second advert: the later adverts go, the current one ends at the position, the
 * break's duration is cut there, and the observers are told.
 */
@RunWith(RobolectricTestRunner::class)
class VelnodexTruncateBreakTest {

    /** Each session registers itself in SessionFactory's static map; shutdown releases it and its report executor. */
    private val sessions = mutableListOf<Session>()

    @After
    fun shutDownSessions() = sessions.forEach { it.shutdown() }

    @Test
    fun earlyReturnTruncatesTheBreakAtThePosition() {
        val session = SessionVOD(Session.SessionProperties()).also { sessions += it }
        // The listener and the response are both tagged with this same URL, so it is set before
        // either is built.
        session.resolvedUrl = "https://origin.example/vod/master.m3u8"
        SessionResponseListener(2, session, EventListener { }, session.resolvedUrl)
            .onEvent(Event(HttpResponse(session.resolvedUrl, 200, vmap(3).toByteArray(), "application/xml", Constant.ResponseErrorCode.NONE)))
        // single() fails the test unless the VMAP produced exactly one linear break.
        val adBreak = session.linearAdBreaks.single()
        // The break starts at 10 s and holds three 10 s adverts, so their offsets are 10,000,
        // 20,000 and 30,000 ms.
        assertEquals(listOf(10_000L, 20_000L, 30_000L), adBreak.adverts.map { it.offset })
        var earlyReturns = 0
        // The proxy counts onEarlyReturn calls and answers null to every other observer method.
        session.reportsManager.observers += java.lang.reflect.Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(AnalyticEventObserver::class.java)
        ) { _, method, _ -> if (method.name == "onEarlyReturn") earlyReturns++; null } as AnalyticEventObserver

        // 25,000 falls inside the second advert (20,000–30,000). The third advert is removed and
        // the second ends 5,000 ms in, so the break runs 10,000 + 5,000 = 15,000 ms.
        session.truncateBreakAt(25_000)

        assertEquals(listOf("ad1", "ad2"), adBreak.adverts.map { it.adId })
        val second = adBreak.adverts[1]
        assertEquals(5_000L, second.linear.playheadOffset)
        // The progress keys fit a 5,000 ms advert: 0, 1, half at 2,500 and the end at 5,000.
        assertEquals(listOf(0, 1, 2_500, 5_000), second.progressEvents.keys.toList())
        // The shortened advert is already marked as reported viewable after the truncation.
        assertTrue(second.viewableReported)
        assertEquals(15_000, adBreak.duration)
        assertEquals(1, earlyReturns)
    }

    /**
     * Builds a VMAP with one linear break at 10 s, declared as 30 s long, holding the given number
     * of 10 s adverts. The Ad ids sys_YO_ad1, sys_YO_ad2 and so on are read back as adId ad1, ad2
     * by the assertions.
     */
    private fun vmap(adverts: Int) = """
        <?xml version="1.0" encoding="UTF-8"?>
        <vmap:VMAP xmlns:vmap="http://www.iab.net/videosuite/vmap" xmlns:velnodex="urn:velnodex" version="1.0">
          <velnodex:Stream urlDomain="cdn.example" urlSuffix="/vod/abc.m3u8?yo.p.si=s1" duration="00:10:00.000"/>
          <vmap:AdBreak breakType="linear" breakId="b1" timeOffset="00:00:10.000">
            <velnodex:AdBreak duration="00:00:30.000"/>
            <vmap:AdSource id="s1"><vmap:VASTAdData><VAST version="4.2">
        """.trimIndent() + (1..adverts).joinToString("") {
        """<Ad id="sys_YO_ad$it" sequence="$it"><InLine><Creatives><Creative id="c$it"><Linear><Duration>00:00:10.000</Duration></Linear></Creative></Creatives></InLine></Ad>"""
    } + "</VAST></vmap:VASTAdData></vmap:AdSource></vmap:AdBreak></vmap:VMAP>"
}
