/*
 * Builds analytics definitions for audio playback. The injected instance turns an AudioShowData
 * plus the caller's event fields into an AudioTrackingDefinition, using TrackingConfig to resolve
 * the competition field. The companion's stateless helpers build an audio-bar
 * ClickTrackingDefinition and turn a streaming type into a text label.
 */
package com.bradara.feature.podcast.presentation

import javax.inject.Inject
import com.bradara.feature.core.tracking.AudioTrackingDefinition
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.podcast.components.AudioShowData
import com.bradara.feature.podcast.components.AudioStreamingType

class AudioStreamEventTracker @Inject constructor(val trackingConfig: TrackingConfig) {

    fun buildAudioStreamTracking(
        eventName: String,
        action: String,
        data: AudioShowData,
        interactionType: String,
        streamingType: String,
        watchTimeInSeconds: Long?,
    ): AudioTrackingDefinition {
        // The title fills both the label and audioTitle, and duration is totalTime turned into a
        // string.
        return AudioTrackingDefinition(
            eventName = eventName,
            action = action,
            label = data.title,
            audioDuration = data.totalTime.toString(),
            audioTitle = data.title,
            audioId = data.id,
            audioType = data.rawType,
            interactionType = interactionType,
            streamingType = streamingType,
            competitionTrackingName = trackingConfig.resolveBrand(data.competitionId),
            watchTimeInSeconds = watchTimeInSeconds,
        )
    }

    companion object {
        /**
         * The event name is always "audio_bar". The eventName argument becomes the action and the
         * "audio_bar_interaction" extra, and action becomes the label and the "audio_title" extra.
         * For example, ("pause", "Show X") gives action "pause" and label "Show X".
         */
        fun buildAudioBarTracking(
            eventName: String,
            action: String,
        ): ClickTrackingDefinition {
            return ClickTrackingDefinition(
                eventName = "audio_bar",
                action = eventName,
                label = action,
                extraMetadata = mapOf(
                    "audio_bar_interaction" to eventName,
                    "audio_title" to action,
                ),
            )
        }
        /**
         * There is no else branch, so every AudioStreamingType value needs its own case, and a new
         * value will not compile until it is mapped here.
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
