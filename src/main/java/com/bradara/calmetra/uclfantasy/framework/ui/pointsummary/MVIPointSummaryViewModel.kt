/*
 * Loads the current user's point summary when a FetchPointSummary event arrives, and turns it into
 * UI state: a totals card and one row per match day. handleEvent sends the event to
 * fetchPointSummary. That method reads config and user from Store and CurrentUser, checks that the
 * first match day has points, and then calls GetPointSummary inside viewModelScope. On success,
 * calculateTotalPts and mapPointSummaryToUiModel both derive their models from the same summary.
 * Any other Resource result sets an error flag with a translated message.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pointsummary

import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.uclfantasy.business.CurrentUser
import com.bradara.calmetra.uclfantasy.business.GameState
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.summary.PointSummary
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.GetPointSummary
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.scaleTo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MVIPointSummaryViewModel @Inject constructor(
    val getPointSummary: GetPointSummary,
    val store: Store,
    val gameState: GameState
) : BaseViewModel<PointSummaryUiEvent, PointSummaryUiState, PointSummaryUiEffect>() {
    /**
     * Each additional transfer counts as 4 points, and a null summary makes every field 0.
     * Example: mdPts 50 and 60 with transfers 1 and 0 give mdPts 110, deductedPts 4,
     * overAllPts 114.
     */
    private fun calculateTotalPts(pointSummary: PointSummary?) =
        TotalPointsCardUiModel(
        mdPts =  pointSummary?.pointsSummary?.sumOf { it.mdPts } ?: 0, deductedPts = pointSummary?.pointsSummary?.sumOf { it.additionalTransfer * 4 } ?: 0,
            overAllPts = ((pointSummary?.pointsSummary?.sumOf { it.mdPts } ?: 0) + (pointSummary?.pointsSummary?.sumOf { it.additionalTransfer * 4 } ?: 0) )
        )

    private fun fetchPointSummary() {

        viewModelScope.launch {
        // Without config or a signed-in user, the coroutine ends at once and leaves the state
        // untouched, so isLoading is never set.
        val config = store.config ?: return@launch
        val user = CurrentUser.user ?: return@launch

        // Points are only available once the first match day has been scored
        val gameDays = gameState.gameDays.value
        if (gameDays?.mdDetails?.values?.firstOrNull()?.pts == null) {
            // This return comes before isLoading is set, so no loading flag is left to clear.
            setState { copy(isPointNotAvailableYet = true, errorMessage = store.getTranslation("noPointsSummaryData")) }
            return@launch
        }

        setState { copy(isLoading = true) }

        // The competition id falls back to "1" when config has none. Arguments are passed by
        // position as competition, platform, social id and language.
        var pointSummaryApiResponse  = getPointSummary(store.config?.competitionClientId?.toString() ?: "1", config.platformIdAndroid.toString(),
            user.socialId,
            FantasyCalmeTraConstant.languageCode)
        // Only Success fills the card and rows; every other Resource variant goes to the error
        // branch.
        when(pointSummaryApiResponse)  {
            is Resource.Success -> {
                val pointSummary = pointSummaryApiResponse.data
                setState { copy(totalPointsCardUiModel = calculateTotalPts(pointSummary), uiModels = mapPointSummaryToUiModel(pointSummary))  }
            }
            else -> {
                store.isGameLive
                setState {
                    copy(
                        isError = true,
                        errorMessage =  store.getTranslation("somethingWrong")
                    )
                }

            }
        }
           // Runs after both branches, so the loading flag clears on success and on error alike.
           setState { copy(isLoading = false) }
        }

    }

     /**
      * Each row's overallPts sums mdPts plus 4 per additional transfer over all rows whose
      * matchDay is at most its own, so list order doesn't affect it. Example: md1 (50 pts, 1
      * transfer) and md2 (60, 0) give 54 and 114. A null avgPoints shows as "-".
      */
     fun mapPointSummaryToUiModel(pointSummary: PointSummary?): List<MatchPtsUiModel> {
        val summary = pointSummary?.pointsSummary ?: return emptyList()

        return summary.map { item ->
            MatchPtsUiModel(
                md = item.matchDay,
                avgMdPts = item.avgPoints?.scaleTo() ?: "-",
                totMdPts = item.mdPts,
                deductedPts = item.additionalTransfer * 4,
                mdString =  store.getTranslation("md${item.matchDay}") { item.matchDay.toString() },

                overallPts = summary.filter { it.matchDay <= item.matchDay }.sumOf { it.mdPts + (it.additionalTransfer * 4) }

            )
        }
    }
    override fun createInitialState(): PointSummaryUiState {
        return PointSummaryUiState()
    }

    /**
     * The when handles FetchPointSummary, the only event matched here.
     */
    override fun handleEvent(event: PointSummaryUiEvent) {
        when (event) {
            PointSummaryUiEvent.FetchPointSummary -> fetchPointSummary()
        }

    }
}
