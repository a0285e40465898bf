/*
 * Defines the leaderboard screen's UI contract as an empty Event and Effect hierarchy plus a
 * Parcelable State. State holds loader flags, paging fields, dropdown entries and ranking lists.
 * It derives the current user's row and 1-based position from rankingList on each access.
 */
package com.bradara.calmetra.quizcore.leaderboard.presentation

import android.os.Parcelable
import com.bradara.calmetra.quizcore.core.ui.common.UiEffect
import com.bradara.calmetra.quizcore.core.ui.common.UiEvent
import com.bradara.calmetra.quizcore.core.ui.common.UiState
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardListItemInfoModel
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.UserInfoRankingV6Model
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.UserRankLeaderBoardModel
import kotlinx.parcelize.Parcelize

class LeaderBoardContactor {
    sealed class Event : UiEvent

    /**
     * Parcelize generates the Parcelable code, so every property type here must itself be
     * parcelable.
     */
    @Parcelize
    data class State(
        val showLoader: Boolean = false,
        val leaderBoardModel: List<UserRankLeaderBoardModel> = emptyList(),
        val leaderBoardInfoDropDownList: List<LeaderBoardListItemInfoModel> = emptyList(),
        val visibleLeaderBoardType: String? = "",
        val rankingList: List<UserInfoRankingV6Model> = emptyList(),
        val showLoadMore: Boolean = false,
        val leaderBoardType: String = "",
        val leaderboardtitle: String = "",
        val quizId: String = "",
        val pageNo: Int = 0,
        val rankingUserList: List<UserInfoRankingV6Model> = emptyList(),
        val isGuestUser: Boolean = false,
        val leaderboardLoadMoreCount: Int = 10,
        val gaTitle: String = "",
        val gameType: String = "",
        val gaPageTitle: String = "",
        val gaPageName: String = "",
        val gaPageSubType: String = "",
        val userGuid: String? = "",
        ) : UiState, Parcelable {

        /**
         * Returns the first entry flagged isSelfRank, or null when the list is empty or none is
         * flagged.
         */
        val userRankItem: UserInfoRankingV6Model?
            get() = rankingList.firstOrNull { item -> item.isSelfRank }

        /**
         * Recomputes userRankItem and adds 1 to its index. An item at index 2 gives 3, and with no
         * self entry indexOf returns -1, giving 0.
         */
        val userRankPosition: Int
            get() = (rankingList.indexOf(userRankItem) + 1)
    }

    sealed class Effect : UiEffect

}
