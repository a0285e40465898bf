/*
 * Immutable UI state of the hub: the title and background resource ids, the list of tabs and the
 * index selected within it.
 */
package com.bradara.android.core.history.presentation.hub

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bradara.android.core.history.presentation.hub.model.HistoryTab

data class HistoryHubScreenDataModel(
    @StringRes val title: Int,
    @DrawableRes val backgroundResource: Int,
    val selectedTabIndex: Int,
    val tabItems: List<HistoryTab>,
)
