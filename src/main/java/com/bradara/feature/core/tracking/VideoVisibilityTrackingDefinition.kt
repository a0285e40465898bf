package com.bradara.feature.core.tracking

/**
 * The base class holds no values; eventName, action and label stay on this class.
 */
class VideoVisibilityTrackingDefinition(
    val eventName: String,
    val action: String,
    val label: String,
    val sectionReference: String = label,
    val interaction: String = action,
) : BaseEventTrackingDefinition()
