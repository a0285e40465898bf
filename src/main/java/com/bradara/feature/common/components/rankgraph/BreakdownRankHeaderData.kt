/*
 * Parcelable header built from a string resource title and a count of years.
 */
package com.bradara.feature.common.components.rankgraph

import androidx.annotation.StringRes

import kotlinx.parcelize.Parcelize

@Parcelize
data class BreakdownRankHeaderData(
    @StringRes val titleResId: Int,
    val numberOfYears: Int
) : BaseRankGraphHeaderData()
