package com.bradara.android.core.history.presentation.hub.overview

import androidx.annotation.DrawableRes

data class HistoryOverviewScreenDataModel(
    val data: List<HistoryCardItemModel>,
    @DrawableRes val articleFallbackBackground: Int,
)
