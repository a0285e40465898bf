/*
 * Optional params on a card; whenever they are present, the card hides its play icon.
 */
package com.bradara.android.core.component.ui.compose.verticalmediacard

data class VerticalMediaCardParams(
    val competitionId: String,
    val articleId: String?,
    val trackingData: VerticalMediaCardTrackingParams?
)
