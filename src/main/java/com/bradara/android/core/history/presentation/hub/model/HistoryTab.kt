package com.bradara.android.core.history.presentation.hub.model

import androidx.annotation.StringRes
import com.bradara.euro2016.R

/**
 * Tabs of the history hub, in the order the hub shows them; title is the tab's label.
 */
enum class HistoryTab(@StringRes val title: Int) {
    OVERVIEW(R.string.core_History_Tab_Overview),
    SEASONS(R.string.core_History_Tab_Seasons),
    WINNERS(R.string.core_History_Tab_Winners),
    FINALS(R.string.core_History_Tab_Finals),
    VIDEOS(R.string.core_History_Tab_Videos),
}
