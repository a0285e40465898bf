/*
 * Describes a click tracking event; when no section reference is given, it defaults to the label.
 */
package com.bradara.feature.core.tracking

data class ClickTrackingDefinition(
    val eventName: String,
    val action: String?,
    val label: String?,
    val sectionReference: String? = label,
    val extraMetadata: Map<String, String>? = null,
) : BaseEventTrackingDefinition()
