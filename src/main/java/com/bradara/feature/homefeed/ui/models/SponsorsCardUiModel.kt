/*
 * Wraps an SRPViewConfig as a home-feed card with no competition by passing null to
 * HomeFeedCardUiModel. Equality, hashing and toString depend only on config.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.core.ads.components.SRPViewConfig

class SponsorsCardUiModel(
    val config: SRPViewConfig
) : HomeFeedCardUiModel(null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SponsorsCardUiModel) return false
        if (config != other.config) return false
        return true
    }

    override fun hashCode(): Int = config.hashCode()

    override fun toString(): String = "SponsorsCardUiModel(config=$config)"
}
