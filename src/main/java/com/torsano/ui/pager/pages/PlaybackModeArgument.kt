/*
 * Parses the ARG_PLAYBACK_MODE argument with PlaybackMode.fromString, throwing
 * IllegalArgumentException when the bundle lacks it; requireArguments throws if no bundle was set.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.entities.PlaybackMode

internal class PlaybackModeArgument(private val fragment: StoryNativeAdFragment2) : () -> PlaybackMode {
public override fun invoke(): PlaybackMode {
return PlaybackMode.Companion.fromString(fragment.requireArguments().getString("ARG_PLAYBACK_MODE") ?: throw IllegalArgumentException("Bundle missing required extra: [playbackMode] ARG_PLAYBACK_MODE"))
}
}
