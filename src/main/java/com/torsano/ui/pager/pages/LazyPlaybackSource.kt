/*
 * Reads the playback mode string from the fragment's arguments on every call and converts it with
 * PlaybackMode.fromString.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.entities.PlaybackMode

internal class LazyPlaybackSource(
    private val fragment: EngagementPageFragment,
) : () -> PlaybackMode {
    override fun invoke(): PlaybackMode {
        val arguments = this.fragment.requireArguments()
        // requireArguments throws if there are no arguments, and a missing string throws
        // IllegalArgumentException with this message.
        val rawValue = requireNotNull(
            arguments.getString("ARG_PLAYBACK_MODE"),
        ) { "Bundle missing required extra: [playbackMode] ARG_PLAYBACK_MODE" }
        return PlaybackMode.fromString(rawValue)
    }
}
