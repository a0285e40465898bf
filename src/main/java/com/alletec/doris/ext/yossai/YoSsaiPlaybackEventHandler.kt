/*
 * Forwards every playback call to the wrapped handler. In VOD mode, onPlayerEvent and onPlayhead
 * stop small backward steps in the reported time. A timestamp that is behind the last forwarded
 * one by less than 1000 is replaced with that last value. For example, with 5000 last sent, 4400
 * becomes 5000, while 3900 is sent as it is and becomes the new last value. Other modes pass
 * timestamps through unchanged and leave lastTimestamp as it is.
 */
package com.alletec.doris.ext.yossai

import com.velnodex.admanagement.PlaybackEventHandler
import com.velnodex.admanagement.Session
import com.velnodex.admanagement.TimedMetadata

internal class YoSsaiPlaybackEventHandler(
    val delegate: PlaybackEventHandler,
    val playbackMode: Session.PlaybackMode
) : PlaybackEventHandler by delegate {

    /**
     * The last timestamp forwarded in VOD mode, shared by both methods, or -1 before any.
     */
    var lastTimestamp = -1L

    override fun onPlayerEvent(state: PlaybackEventHandler.PlayerEvent, timestamp: Long) {
        if (playbackMode != Session.PlaybackMode.VOD) {
            delegate.onPlayerEvent(state, timestamp)
            return
        }
        var fixedStamp = timestamp
        if (lastTimestamp != -1L && fixedStamp < lastTimestamp && lastTimestamp - fixedStamp < 1000) {
            // Adjust value at the boundary.
            fixedStamp = lastTimestamp
        }
        lastTimestamp = fixedStamp
        delegate.onPlayerEvent(state, fixedStamp)
    }

    override fun onPlayhead(timestamp: Long) {
        if (playbackMode != Session.PlaybackMode.VOD) {
            delegate.onPlayhead(timestamp)
            return
        }
        var fixedStamp = timestamp
        if (lastTimestamp != -1L && fixedStamp < lastTimestamp && lastTimestamp - fixedStamp < 1000) {
            // Adjust value at the boundary.
            fixedStamp = lastTimestamp
        }
        lastTimestamp = fixedStamp
        delegate.onPlayhead(fixedStamp)
    }
}
