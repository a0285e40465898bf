/*
 * Tests, with plain JUnit and no Android runtime, how the video player's playlist picks a valid
 * start index and reports its size, and how VideoAsset chooses among its URL fields.
 */
package com.bradara.android.videoplayer

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class VideoAssetPlaylistTest {

    /**
     * Two assets make index 1 valid and index 2 one past the end.
     */
    private val first = VideoAsset(url = "https://example.test/1.m3u8", videoId = "1")
    private val second = VideoAsset(url = "https://example.test/2.m3u8", videoId = "2")

    @Test
    fun startIndex_outOfRangeOrNullListFallsBackToZero() {
        assertEquals(1, VideoAssetPlaylist(listOf(first, second), 1).startIndex)
        // Index 2 on a two-item list, like -1 below, resets to 0 rather than being clamped to the
        // last item.
        assertEquals(0, VideoAssetPlaylist(listOf(first, second), 2).startIndex)
        assertEquals(0, VideoAssetPlaylist(listOf(first, second), -1).startIndex)
        // A null list gives an empty playlist whose start index is still 0, even though it has no
        // item at that index.
        val empty = VideoAssetPlaylist(null, 3)
        assertEquals(0, empty.startIndex)
        assertTrue(empty.isEmpty())
    }

    @Test
    fun hasMultipleItems_onlyForTwoOrMore() {
        assertFalse(VideoAssetPlaylist(first).hasMultipleItems())
        assertTrue(VideoAssetPlaylist(listOf(first, second), 0).hasMultipleItems())
    }

    @Test
    fun resolvedUrl_prefersStreamThenUrlThenFallback() {
        // The stream URL takes priority over url, and url over fallbackUrl. fallbackUrl is used
        // only when neither of the others is set.
        assertEquals("s", VideoAsset(url = "u", fallbackUrl = "f", streamUrl = "s").resolvedUrl)
        assertEquals("u", VideoAsset(url = "u", fallbackUrl = "f").resolvedUrl)
        assertEquals("f", VideoAsset(fallbackUrl = "f").resolvedUrl)
    }
}
