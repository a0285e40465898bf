package com.torsano.cliprefactoring.presentation.clip.single

/** How far an ad clip has played: the quartiles that the ad analytics report. */
enum class AnalyticsPlacement {
    AD_CARD_FIRST_QUARTILE,
    AD_CARD_MIDDLE,
    AD_CARD_THIRD_QUARTILE,
}
