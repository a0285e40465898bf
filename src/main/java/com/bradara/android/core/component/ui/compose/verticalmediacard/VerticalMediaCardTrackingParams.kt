/*
 * Groups the tracking fields that a card's params can carry; the card composable itself never
 * reads them.
 */
package com.bradara.android.core.component.ui.compose.verticalmediacard

data class VerticalMediaCardTrackingParams(
    val articleId: String,
    val competitionId: String,
    val stadiumPostfix: String,
    val pageSection: String?,
    val stadiumTrackingNameMapping: Map<String, String>,
    val activeCityName: String
)
