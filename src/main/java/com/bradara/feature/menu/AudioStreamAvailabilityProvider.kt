package com.bradara.feature.menu

import com.bradara.feature.podcast.components.AudioShowData
import kotlinx.coroutines.flow.StateFlow

/**
 * The audio show that is playing or on air now, if any; the more menu marks its podcast entry live
 * while the show is live.
 */
interface AudioStreamAvailabilityProvider {
    val audioShowData: StateFlow<AudioShowData?>
}
