package com.bradara.feature.podcast.components

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Data exposed to the shared audio stream card.
 */
interface IAudioStreamCardData {
	/**
	 * Whether the audio bar is shown. Exposed as MutableStateFlow, so holders can write it
	 * directly.
	 */
	val playbackState: MutableStateFlow<Boolean>

	/** The current show with its playback progress; null while nothing is loaded. */
	val progress: StateFlow<AudioShowData?>

	val callbacks: IAudioStreamCardCallbacks
}
