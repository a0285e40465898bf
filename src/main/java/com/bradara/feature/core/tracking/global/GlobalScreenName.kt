package com.bradara.feature.core.tracking.global

/**
 * Screen names that tracking events report as the screen they come from.
 */
object GlobalScreenName {
    const val DRAW = "draw"
}
