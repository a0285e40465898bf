/*
 * Holds the mixed, untyped list of entries that the videos tab renders.
 */
package com.bradara.android.core.history.presentation.hub.videos

data class HistoryVideosScreenDataModel(
    val data: ArrayList<Any>
)
