package com.bradara.android.core.history.presentation.season.model

import androidx.annotation.StringRes
import com.bradara.euro2016.R

/**
 * Tabs of a season's hub, in the order the hub shows them; title is the tab's label.
 */
enum class HistorySeasonTab(@StringRes val title: Int) {
    OVERVIEW(R.string.core_History_Tab_Overview),
    MATCHES(R.string.core_History_Tab_Matches),
    TEAMS(R.string.core_History_Tab_Teams),
}
