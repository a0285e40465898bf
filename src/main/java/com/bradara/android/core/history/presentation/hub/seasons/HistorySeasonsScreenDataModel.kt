/*
 * Holds the seasons tab's entries untyped; the grid skips any unknown entry type.
 */
package com.bradara.android.core.history.presentation.hub.seasons

internal data class HistorySeasonsScreenDataModel(val data: List<Any>)
