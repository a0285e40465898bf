/*
 * Swipe event data with optional metadata; sectionReference defaults to label, extraScreenName to
 * null.
 */
package com.bradara.feature.core.tracking

data class SwipeTrackingDefinition(
    val eventName: String,
    val action: String,
    val label: String,
    val sectionReference: String? = label,
    val extraMetadata: Map<String, String>?,
    val extraScreenName: String? = null,
) : BaseEventTrackingDefinition()
