/*
 * Supplies a QuizPageFragment's playback mode as a zero-argument function, re-reading its
 * arguments on every invoke.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.entities.PlaybackMode

class AnalyticsLambda(private val fragment: QuizPageFragment) : Function0<PlaybackMode> {

    fun getPlaybackMode(fragment: QuizPageFragment): PlaybackMode {
        // requireArguments throws if no bundle is set, and a missing or null string fails
        // requireNotNull before fromValue runs.
        return PlaybackMode.Companion.fromValue(
            requireNotNull(fragment.requireArguments().getString("ARG_PLAYBACK_MODE")) {
                "Bundle missing required extra: [playbackMode] ARG_PLAYBACK_MODE"
            }
        )
    }


    override fun invoke(): PlaybackMode = getPlaybackMode(fragment)
}
