package com.bradara.feature.podcast.presentation

import com.bradara.feature.core.tracking.AudioTrackingDefinition
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.podcast.components.AudioShowData
import com.bradara.feature.podcast.components.AudioStreamingType

/**
 * Builds audio tracking events; the brand comes from the tracking config for the show's
 * competition.
 */
class AudioStreamEventTracker(val trackingConfig: TrackingConfig) {

    fun buildAudioStreamTracking(
        eventName: String,
        action: String,
        data: AudioShowData,
        interactionType: String,
        streamingType: String,
        watchTimeInSeconds: Long?,
    ): AudioTrackingDefinition {
        // The title fills both showName and audioTitle, and duration is totalTime turned into a
        // string.
        return AudioTrackingDefinition(
            platform = eventName,
            eventName = action,
            showName = data.title,
            duration = data.totalTime.toString(),
            audioTitle = data.title,
            contentID = data.id,
            interaction = data.rawType,
            audioShowInteraction = interactionType,
            type = streamingType,
            brand = trackingConfig.resolveBrand(data.competitionId),
            watchTimeInSeconds = watchTimeInSeconds,
        )
    }

    companion object {
        /**
         * Needs no tracking config, so it sits in the companion. Both values are sent twice: as
         * action and label, and again as key-based fields.
         */
        fun buildAudioBarTracking(
            eventName: String,
            action: String,
        ): ClickTrackingDefinition {
            return ClickTrackingDefinition(
                eventCategory = "audio_bar",
                eventAction = eventName,
                eventLabel = action,
                interaction = null,
                keyBasedFields = mapOf(
                    "audio_bar_interaction" to eventName,
                    "audio_title" to action,
                ),
            )
        }
        /**
         * The when lists every enum value, so a new streaming type will not compile until it gets
         * a label here. AUDIO_DESCRIPTIVE maps to an empty string.
         */
        fun getTypeLabel(type: AudioStreamingType): String {
            return when (type) {
                AudioStreamingType.PODCAST -> "podcast"
                AudioStreamingType.AUDIO_SHOW -> "live stream"
                AudioStreamingType.AUDIO_DESCRIPTIVE -> ""
            }
        }
    }
}
