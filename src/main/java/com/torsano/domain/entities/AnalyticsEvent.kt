package com.torsano.domain.entities

/**
 * An event that the SDK's analytics trackers record and send: a user activity or an ad tracking
 * pixel. metadata is what the integrating app attached to the content, if anything.
 */
interface AnalyticsEvent {
    val metadata: Map<String, String>? get() = null
}
