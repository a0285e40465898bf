/*
 * Turns an audio show's data into an AudioTrackingDefinition for audio-descriptive livestream
 * events. The caller supplies the event name, action and label, and the show supplies the rest.
 */
package com.bradara.feature.audiodescriptive.tracking

import android.content.Context
import com.bradara.feature.core.tracking.AudioTrackingDefinition
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.podcast.components.AudioShowData

class AudioDescriptionStreamEventTracker(
    context: Context,
    private val trackingConfig: TrackingConfig
) {

    fun createTrackingDefinition(
        eventName: String,
        action: String,
        data: AudioShowData,
        label: String
    ): AudioTrackingDefinition {
        // data.title fills two positions. The fixed strings mark every event as audio descriptive
        // commentary on a live stream, and the brand is resolved from competitionId.
        return AudioTrackingDefinition(
            eventName,
            action,
            data.title,
            null,
            data.title,
            data.id,
            "audio descriptive commentary",
            label,
            "live stream",
            trackingConfig.resolveBrand(data.competitionId),
            null
        )
    }
}
