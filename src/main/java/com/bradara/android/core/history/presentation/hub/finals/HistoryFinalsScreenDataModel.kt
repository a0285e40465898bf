/*
 * Wraps the finals tab's mixed list of match cards and ad banners.
 */
package com.bradara.android.core.history.presentation.hub.finals

data class HistoryFinalsScreenDataModel(
    val data: List<Any>,
)
