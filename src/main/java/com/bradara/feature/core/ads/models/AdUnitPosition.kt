package com.bradara.feature.core.ads.models

/**
 * Where a banner stands on its screen; the label is the ad targeting position.
 */
enum class AdUnitPosition(val label: String) {
    TOP("top"),
    MIDDLE("middle"),
    BOTTOM("bottom")
}
