/*
 * Pairs a list of overview items of any type with a fallback drawable resource for articles.
 */
package com.bradara.android.core.history.presentation.hub.overview

import androidx.annotation.DrawableRes

/**
 * Items are typed Any, so one list can mix item kinds.
 */
data class HistoryOverviewScreenDataModel(
    val data: List<Any>,
    @DrawableRes val articleFallbackBackground: Int,
)
