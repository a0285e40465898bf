/*
 * Share event data; sectionReference defaults to label and shareType to action.
 */
package com.bradara.feature.core.tracking

data class ShareTrackingDefinition(
    val eventName: String = "share",
    val action: String,
    val label: String,
    val sectionReference: String = label,
    val shareType: String? = action,
) : BaseEventTrackingDefinition()
