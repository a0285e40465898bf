/*
 * Carries one audio tracking event: a required event name, action and label, plus nullable media
 * details and a watch time in seconds.
 */
package com.bradara.feature.core.tracking

data class AudioTrackingDefinition(
    val eventName: String,
    val action: String,
    val label: String,
    val audioDuration: String?,
    val audioTitle: String?,
    val audioId: String?,
    val audioType: String?,
    val interactionType: String?,
    val streamingType: String?,
    val competitionTrackingName: String?,
    val watchTimeInSeconds: Long?,
) : BaseEventTrackingDefinition()
