/*
 * Describes an automatic tracking event whose fields all default to null, so callers set only what
 * applies.
 */
package com.bradara.feature.core.tracking

data class AutomaticTrackingDefinition(
    val eventName: String? = null,
    val action: String? = null,
    val label: String? = null,
    val sectionReference: String? = null,
    val extraMetadata: Map<String, String>? = null,
) : BaseEventTrackingDefinition()
