/*
 * Immutable snapshot of one audio show for the audio stream card: identity, stream and artwork
 * URLs, playback state, volume and live flag, with progress and times defaulting to zero.
 */
package com.bradara.feature.podcast.components

import androidx.annotation.DrawableRes

data class AudioShowData(
    val id: String,
    val type: AudioStreamingType,
    val rawType: String?,
    val title: String,
    val streamUrl: String,
    val coverUrl: String,
    val sponsorLogoUrl: String,
    val state: AudioStreamingState,
    val volumeValue: Float,
    val subtitle: String,
    val isLive: Boolean,
    val progress: Float = 0f,
    val timePassed: Long = 0L,
    val totalTime: Long = 0L,
    val competitionId: String?,
    @DrawableRes val placeholderResId: Int,
)
