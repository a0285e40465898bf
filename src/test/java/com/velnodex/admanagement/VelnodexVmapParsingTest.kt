/*
 * Feeds a VMAP document straight into SessionResponseListener for a fresh SessionVOD, with no
 * network, and checks what the session takes from it. respond builds the session and records it
 * for shutdown. It sets an origin URL and posts one HTTP 200 XML response event, then asserts that
 * the listener's callback ran once. A well-formed document yields one break holding one
 * thirty-second advert. A renamed closing tag or a VAST version of 3.0 leaves the session in
 * NO_ANALYTICS with a single parsing error.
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
 * A VOD session's VMAP response, as the SDK's response listener hands it on: the breaks, the adverts' durations, their
 * progress points and skip offset are read, and the playback URL is rebuilt from the stream's host.
 */
@RunWith(RobolectricTestRunner::class)
class VelnodexVmapParsingTest {

    /** Each session registers itself in SessionFactory's static map; shutdown releases it and its report executor. */
    private val sessions = mutableListOf<Session>()

    /**
     * JUnit runs this after each test, so both sessions built by the second test are shut down
     * too.
     */
    @After
    fun shutDownSessions() = sessions.forEach { it.shutdown() }

    private fun respond(body: String): SessionVOD {
        val vod = SessionVOD(Session.SessionProperties()).also { sessions += it }
        // The URL the response answers for; a good document replaces it with one built from the
        // stream's host.
        vod.resolvedUrl = "https://origin.example/vod/master.m3u8"
        var told = 0
        SessionResponseListener(2, vod, EventListener { told++ }, vod.resolvedUrl)
            .onEvent(Event(HttpResponse(vod.resolvedUrl, 200, body.toByteArray(), "application/xml", Constant.ResponseErrorCode.NONE)))
        // Exactly one callback per response, whether the document is accepted or rejected, since
        // both tests come through here.
        assertEquals(1, told)
        return vod
    }

    @Test
    fun vmapResponseGivesTheBreakAndItsAdvert() {
        val vod = respond(VMAP)

        assertEquals(Session.SessionState.INITIALISED, vod.state)
        assertEquals("https://cdn.example/vod/abc.m3u8?yo.p.si=s123&x=1", vod.resolvedUrl)
        // The value of the yo.p.si parameter in that suffix.
        assertEquals("s123", vod.eventLabel)
        val adBreak = vod.linearAdBreaks.single()
        // timeOffset 00:00:10.000 as 10,000 ms.
        assertEquals(10_000L, adBreak.startPosition)
        val advert = adBreak.adverts.single()
        // The Ad id sys_YO_media1 yields media1, its part after sys_YO_.
        assertEquals("media1", advert.adId)
        // Duration 00:00:30.000; the progress points below sit at 0, 25, 50, 75 and 100 % of it.
        assertEquals(30_000L, advert.duration)
        assertEquals(10_000L, advert.offset)
        // loaded and start share 0, so start moves to the next free millisecond.
        assertEquals(listOf(0, 1, 7_500, 15_000, 22_500, 30_000), advert.progressEvents.keys.toList())
        assertEquals("start", advert.progressEvents[1])
        // skipoffset 25% of the 30,000 ms duration gives 7,500 ms, the same as the first-quartile
        // point.
        assertEquals(7_500L, advert.skipOffset)
    }

    @Test
    fun malformedOrOldDocumentsLeaveTheSessionWithoutAnalytics() {
        // The opening <Linear> now has no matching close, so the parser rejects the whole
        // document.
        val broken = respond(VMAP.replace("</Linear>", "</Linar>"))
        assertEquals(Session.SessionState.NO_ANALYTICS, broken.state)
        assertEquals(-20, broken.stateCode)
        assertEquals("XML is not well-formed", broken.parsingErrors.errors.single().message)

        // Only the VAST version attribute changes; the document stays well-formed.
        val oldVast = respond(VMAP.replace("version=\"4.2\"", "version=\"3.0\""))
        assertEquals(Session.SessionState.NO_ANALYTICS, oldVast.state)
        assertEquals("Incorrect VAST version", oldVast.parsingErrors.errors.single().message)
        // A rejected VAST leaves no breaks at all.
        assertTrue(oldVast.linearAdBreaks.isEmpty())
    }

    private companion object {
        val VMAP = """
            <?xml version="1.0" encoding="UTF-8"?>
            <vmap:VMAP xmlns:vmap="http://www.iab.net/videosuite/vmap" xmlns:velnodex="urn:velnodex" version="1.0">
              <velnodex:Stream urlDomain="cdn.example" urlSuffix="/vod/abc.m3u8?yo.p.si=s123&amp;x=1" duration="00:10:00.000"/>
              <vmap:AdBreak breakType="linear" breakId="b1" timeOffset="00:00:10.000">
                <vmap:AdSource id="s1">
                  <vmap:VASTAdData>
                    <VAST version="4.2">
                      <Ad id="sys_YO_media1" sequence="1">
                        <InLine>
                          <AdSystem version="1">sys</AdSystem>
                          <Creatives>
                            <Creative id="c1" adId="a1">
                              <Linear skipoffset="25%">
                                <Duration>00:00:30.000</Duration>
                              </Linear>
                            </Creative>
                          </Creatives>
                        </InLine>
                      </Ad>
                    </VAST>
                  </vmap:VASTAdData>
                </vmap:AdSource>
              </vmap:AdBreak>
            </vmap:VMAP>
        """.trimIndent()
    }
}
