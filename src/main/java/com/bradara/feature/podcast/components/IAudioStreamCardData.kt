package com.bradara.feature.podcast.components

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Data exposed to the shared audio stream card.
 */
interface IAudioStreamCardData {
	/**
	 * Exposed as MutableStateFlow, so holders can write playback state and progress directly.
	 */
	val playbackState: MutableStateFlow<AudioStreamingState>

	val progress: MutableStateFlow<Float>

	val callbacks: IAudioStreamCardCallbacks
}
