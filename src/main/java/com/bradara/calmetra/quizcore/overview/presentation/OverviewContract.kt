/*
 * Defines the overview screen's contract: an event that asks for a landing-page refresh, an effect
 * that carries the ids for opening a past result, and a parcelable State that holds the screen's
 * list, menu items and flags.
 */
package com.bradara.calmetra.quizcore.overview.presentation

import com.bradara.calmetra.quizcore.core.business.model.DropDownItem
import com.bradara.calmetra.quizcore.core.ui.common.UiEffect
import com.bradara.calmetra.quizcore.core.ui.common.UiEvent
import com.bradara.calmetra.quizcore.core.ui.common.UiState
import com.bradara.calmetra.quizcore.core.ui.utils.DateUtils
import com.bradara.calmetra.quizcore.overview.business.domain.model.OverviewItem
import java.util.Date
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

class OverviewContract {
    sealed class Event : UiEvent {
        data class RefreshLandingPage(val refreshBuster: Boolean) : Event()
    }

    sealed class Effect : UiEffect {
        data class OpenPreviousResult(val attemptId: Int, val gameDayId: Int, val gameId: String) : Effect()
    }

    @Parcelize
    data class State(
        val landingPageList: List<OverviewItem> = emptyList(),
        val moreMenuItem: List<DropDownItem> = emptyList(),
        val isUserAlreadyPlayerSheetOpen: Boolean = false,
        val currentDate: String? = DateUtils.formattedDate.format(Date()),
        val isUnFinishedDailQuizResultOpen: Boolean = false,
        val isUserDataLoaded: Boolean = false,
        val isRefreshing: Boolean = false,
        val isLoading: Boolean = false,
        val isKebabMenu: Boolean? = false
    ) : UiState, Parcelable
}
