/*
 * Supplies the fixed click-tracking events for the ranking screen's filter interactions, held in
 * one object so every caller reports identical values.
 */
package com.bradara.feature.playerranking

import com.bradara.feature.core.tracking.ClickTrackingDefinition

/**
 * All four share eventName, label and sectionReference. Only action differs, and the same text is
 * passed to extraMetadata under "interaction", so keep the two identical when adding one.
 */
internal object PlayerRankingTrackingDefinitions {
    /**
     * Built once, when the object is first accessed, and the same instance is reused for every
     * event.
     */
    val OpenFilterDefinition =
        ClickTrackingDefinition(
            eventName = "performance_zone",
            action = "Open filter",
            label = "Performance Zone",
            sectionReference = "fpz",
            extraMetadata = mapOf("interaction" to "Open filter"),
        )

    /**
     * Passes "fpz" as the section reference, which is shared with the other three definitions.
     */
    val SearchFiltersDefinition =
        ClickTrackingDefinition(
            eventName = "performance_zone",
            action = "Search filters",
            label = "Performance Zone",
            sectionReference = "fpz",
            extraMetadata = mapOf("interaction" to "Search filters"),
        )

    /**
     * Differs from ClearFilterDefinition only in its action text, "Clear all filters" versus
     * "Clear filter", so analytics tell the two apart by that string alone.
     */
    val ClearAllFiltersDefinition =
        ClickTrackingDefinition(
            eventName = "performance_zone",
            action = "Clear all filters",
            label = "Performance Zone",
            sectionReference = "fpz",
            extraMetadata = mapOf("interaction" to "Clear all filters"),
        )

    /**
     * Used for removing a single filter. Changing its action text changes how these events group
     * in reporting.
     */
    val ClearFilterDefinition =
        ClickTrackingDefinition(
            eventName = "performance_zone",
            action = "Clear filter",
            label = "Performance Zone",
            sectionReference = "fpz",
            extraMetadata = mapOf("interaction" to "Clear filter"),
        )
}
