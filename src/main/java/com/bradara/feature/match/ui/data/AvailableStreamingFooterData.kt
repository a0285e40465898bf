/*
 * Footer data with a match date and a nullable ctaText; onClick does nothing unless supplied.
 */
package com.bradara.feature.match.ui.data

import android.content.Context

data class AvailableStreamingFooterData(
    val matchDate: MatchDate,
    val ctaText: String?,
    val onClick: (Context) -> Unit = {},
) : BaseMatchUnitFooterData()
