/*
 * Reads the playback mode from the fragment's arguments and parses it with fromString, throwing
 * IllegalArgumentException when the argument is absent.
 */
package com.torsano.ui.pager

import com.torsano.domain.entities.PlaybackMode

class PlaybackModeArgumentLambda(private val fragment: StoryFragment) : Function0<PlaybackMode> {
    override fun invoke(): PlaybackMode = PlaybackMode.fromString(fragment.requireArguments().getString("ARG_PLAYBACK_MODE") ?: throw IllegalArgumentException("Bundle missing required extra: [playbackMode] ARG_PLAYBACK_MODE"))
}
