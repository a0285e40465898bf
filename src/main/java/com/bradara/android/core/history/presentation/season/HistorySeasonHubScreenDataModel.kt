/*
 * Carries what the season hub renders, with title defaulting to the hub title string resource.
 * tabItems is typed Any, but the screen casts every entry to HistorySeasonTab.
 */
package com.bradara.android.core.history.presentation.season

import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.euro2016.R

data class HistorySeasonHubScreenDataModel(
    val title: Int = R.string.core_History_Hub_Title,
    val backgroundResource: Int,
    val header: HistorySeasonHubHeaderDataModel,
    val selectedTabIndex: Int,
    val seasonYear: Int,
    val allSeasons: List<HistorySeasonsPickerItemViewModel>,
    val tabItems: List<Any>,
)
