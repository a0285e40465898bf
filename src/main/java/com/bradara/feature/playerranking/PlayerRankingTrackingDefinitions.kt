package com.bradara.feature.playerranking

import androidx.media3.exoplayer.hls.n
import com.bradara.feature.core.tracking.ClickTrackingDefinition

/**
 * All four share contentId, pageName and blockId. Only cta differs, and the same text is passed to
 * extraParams under "interaction", so keep the two identical when adding one.
 */
internal object PlayerRankingTrackingDefinitions {
    val OpenFilterDefinition =
        ClickTrackingDefinition(
            contentId = "performance_zone",
            cta = "Open filter",
            pageName = "Performance Zone",
            blockId = "fpz",
            extraParams = n.r("interaction", "Open filter"),
        )

    val SearchFiltersDefinition =
        ClickTrackingDefinition(
            contentId = "performance_zone",
            cta = "Search filters",
            pageName = "Performance Zone",
            blockId = "fpz",
            extraParams = n.r("interaction", "Search filters"),
        )

    val ClearAllFiltersDefinition =
        ClickTrackingDefinition(
            contentId = "performance_zone",
            cta = "Clear all filters",
            pageName = "Performance Zone",
            blockId = "fpz",
            extraParams = n.r("interaction", "Clear all filters"),
        )

    val ClearFilterDefinition =
        ClickTrackingDefinition(
            contentId = "performance_zone",
            cta = "Clear filter",
            pageName = "Performance Zone",
            blockId = "fpz",
            extraParams = n.r("interaction", "Clear filter"),
        )
}
