/*
 * Parses a small DASH manifest whose two video representations carry different default key IDs and
 * checks how the tracks handler caps the video size by key. The player is a reflection proxy that
 * only stores and returns track selection parameters, so the cap the handler sets can be read back
 * from the local variable. updateKeySizes collects the sizes from the timeline's manifest, and
 * selectTrackSize then picks among them by available key.
 */
package com.alletec.doris.internal

import android.app.Application
import android.net.Uri
import es.lorretec.media3.common.MediaItem
import es.lorretec.media3.common.TrackSelectionParameters
import es.lorretec.media3.exoplayer.ExoPlayer
import es.lorretec.media3.exoplayer.dash.manifest.DashManifestParser
import es.lorretec.media3.exoplayer.source.SinglePeriodTimeline
import java.lang.reflect.Proxy
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiKeyTracksHandlerTest {

    private val sdKey = UUID.fromString("11111111-1111-1111-1111-111111111111")
    private val hdKey = UUID.fromString("22222222-2222-2222-2222-222222222222")

    /**
     * One protected representation; ${'$'} puts a literal dollar sign into the raw string so the
     * template reads $Number$, and the bandwidth grows with the width.
     */
    private fun representation(id: String, width: Int, height: Int, key: UUID) = """
        <Representation id="$id" bandwidth="${width * 1000}" width="$width" height="$height" codecs="avc1.64001f">
          <ContentProtection schemeIdUri="urn:mpeg:dash:mp4protection:2011" value="cenc" cenc:default_KID="$key"/>
          <SegmentTemplate media="$id-${'$'}Number${'$'}.m4s" initialization="$id-init.mp4" duration="2" startNumber="1"/>
        </Representation>"""

    /**
     * The HD representation is listed first, so the smallest-first order of sizes comes from
     * sorting, not from manifest order.
     */
    private val mpd = """<?xml version="1.0"?>
        <MPD xmlns="urn:mpeg:dash:schema:mpd:2011" xmlns:cenc="urn:mpeg:cenc:2013" type="static" mediaPresentationDuration="PT10S">
          <Period id="0">
            <AdaptationSet contentType="video" mimeType="video/mp4">
              ${representation("hd", 1920, 1080, hdKey)}
              ${representation("sd", 1280, 720, sdKey)}
            </AdaptationSet>
          </Period>
        </MPD>"""

    @Test
    fun keySizesComeFromTheDefaultKidsAndCapTheVideoSize() {
        var parameters = TrackSelectionParameters.DEFAULT
        // Any other player method called through the proxy returns null.
        val player = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ExoPlayer::class.java)) { _, method, args ->
            when (method.name) {
                "getTrackSelectionParameters" -> parameters
                "setTrackSelectionParameters" -> { parameters = args[0] as TrackSelectionParameters; null }
                else -> null
            }
        } as ExoPlayer
        val manifest = DashManifestParser().parse(Uri.parse("https://example.invalid/a.mpd"), mpd.byteInputStream())
        val handler = MultiKeyTracksHandler(player)

        // The timeline wraps the parsed manifest, which carries the representations and their key
        // IDs.
        handler.updateKeySizes(SinglePeriodTimeline(10_000_000L, true, false, false, manifest, MediaItem.EMPTY))

        // Sorted smallest first; the first size is the starting cap.
        assertEquals(listOf(sdKey, hdKey), handler.sizes.map { it.keyId })
        assertEquals(1280 to 720, parameters.maxVideoWidth to parameters.maxVideoHeight)

        // The latest-ordered size whose key is available wins.
        handler.selectTrackSize(listOf(sdKey, hdKey))
        assertEquals(1920 to 1080, parameters.maxVideoWidth to parameters.maxVideoHeight)
    }
}
