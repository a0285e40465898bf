package com.alletec.doris.custom.utils

/**
 * Whether live playback is near the start of its window, as the settings dialog's playback speeds
 * read it: the glue sets it below 10 s of position and clears it above 20 s (between the two the
 * last value stays), and slower speeds are offered only while it is clear.
 */
object LiveEdgeUtils {
    @JvmStatic
    var isAtLiveEdge: Boolean = false
}
