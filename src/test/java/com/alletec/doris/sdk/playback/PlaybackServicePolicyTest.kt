/*
 * Builds VOD stream info from hand-made playback entries and checks which MIME type and entry the
 * policy returns for DRM and for clear playback.
 */
package com.alletec.doris.sdk.playback

import android.app.Application
import com.alletec.doris.sdk.playback.internal.HttpResponse
import es.lorretec.media3.common.MimeTypes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Which stream of a VOD the player gets: Widevine HLS, then HLS, then DASH, by DRM. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaybackServicePolicyTest {

    /**
     * A stream gets DRM info, with a licence URL derived from its own URL, only when key systems
     * are given.
     */
    private fun stream(url: String, vararg keySystems: String) = HttpResponse.PlaybackData().apply {
        this.url = url
        if (keySystems.isNotEmpty()) {
            drm = HttpResponse.DrmInfo().apply {
                this.url = "https://licence.example/$url"
                this.keySystems = arrayOf(*keySystems)
            }
        }
    }

    @Test
    fun drmPrefersWidevineHlsAndClearPlaybackSkipsDrmStreams() {
        val widevine = stream("wv.m3u8", "WIDEVINE")
        val clearDash = stream("clear.mpd")
        val info = HttpResponse.VodStreamInfo().apply {
            hlsWidevine = arrayOf(widevine)
            // This HLS entry has DRM info, so clear playback passes over it and falls through to
            // the DASH entry.
            hls = arrayOf(stream("fairplay.m3u8", "WIDEVINE"))
            dash = arrayOf(clearDash)
        }

        val drm = PlaybackServicePolicy.selectVodStream(true, info)!!
        assertEquals(MimeTypes.APPLICATION_M3U8, drm.first)
        // assertSame shows that the policy returns the entry itself, not an equal copy.
        assertSame(widevine, drm.second)

        val clear = PlaybackServicePolicy.selectVodStream(false, info)!!
        assertEquals(MimeTypes.APPLICATION_MPD, clear.first)
        assertSame(clearDash, clear.second)

        // With no streams of any kind the policy returns null.
        assertNull(PlaybackServicePolicy.selectVodStream(true, HttpResponse.VodStreamInfo()))
    }
}
