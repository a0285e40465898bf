/*
 * Models an analytics activity event. Only its type, serialized as activityItemType, and its
 * external id are serialized; id and pixel URL are transient.
 */
package com.torsano.domain.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlin.random.Random

@Serializable
data class TrackingActivity(
    @SerialName("activityItemType") val type: StorytellerUserActivity.EventType,
    val externalId: String? = "",
    @Transient val id: Long = Random.nextLong(),
    @Transient val trackingPixelUrl: String = ""
) : AnalyticsEvent {
    /**
     * Each call draws a new random id, so identical inputs give unequal events.
     */
    constructor(type: StorytellerUserActivity.EventType, trackingPixelUrl: String) : this(
        type,
        "",
        Random.nextLong(),
        trackingPixelUrl
    )
}
