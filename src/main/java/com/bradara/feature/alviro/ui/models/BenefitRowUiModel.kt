/*
 * UI row for one benefit: id, icon, texts, optional link, count and city, and a nested validity.
 */
package com.bradara.feature.alviro.ui.models

import androidx.compose.ui.graphics.Color
import java.util.Date

data class BenefitRowUiModel(
    val id: String,
    val iconUrl: String,
    val title: String,
    val subtitle: String,
    val validity: ValidityUiModel,
    val campaignUrl: String?,
    val cardinality: Int?,
    val isExtraBenefit: Boolean,
    val cityName: String?
) {
    /**
     * Pairs display text with a Compose colour and an optional date range whose ends may each be
     * null.
     */
    data class ValidityUiModel(
        val text: String,
        val color: Color,
        val fromDate: Date?,
        val toDate: Date?
    )
}
