package com.bradara.feature.core.tracking

/**
 * label and action go to the base class in that order, the reverse of this constructor.
 */
class VideoVisibilityTrackingDefinition(val eventName: String, val action: String, val label: String): BaseEventTrackingDefinition(label, action)
