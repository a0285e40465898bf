/*
 * Base view model for a stats tab: subclasses supply the statistics, the carousel flag and the
 * gender, and loadStats combines them into one StatsTabData. The UI observes uiState, which starts
 * at Loading and returns to Loading on each load before Success is emitted.
 */
package com.bradara.feature.stats.common

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.stats.common.models.StatsCarouselItemData
import com.bradara.feature.stats.common.models.StatsTabData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class StatsPageViewModel : ViewModel() {
    /**
     * Private mutable flow exposed read-only as uiState, so only this class can emit states.
     */
    private val mutableUiState = MutableStateFlow<UIState<StatsTabData>>(UIState.Loading)
    val uiState: StateFlow<UIState<StatsTabData>> = mutableUiState

    /** The tab's list position, kept while another tab of the hub is shown. */
    val lazyListState = LazyListState()

    abstract suspend fun fetchStatistics(
        competitionId: String,
        competitionPhase: CompetitionPhaseModel,
        season: String
    ): List<StatsCarouselItemData>

    abstract fun isCarouselEnabled(): Boolean

    abstract suspend fun fetchGender(competitionId: String): Gender

    fun loadStats(
        competitionId: String,
        phase: CompetitionPhaseModel,
        season: String
    ) {
        viewModelScope.launch {
            mutableUiState.emit(UIState.Loading)
            // Only fetchStatistics is moved to the IO dispatcher; isCarouselEnabled and
            // fetchGender run on viewModelScope's main dispatcher.
            val statistics = withContext(Dispatchers.IO) {
                fetchStatistics(competitionId, phase, season)
            }
            val isCarouselEnabled = isCarouselEnabled()
            val gender = fetchGender(competitionId)
            val statsTabData = StatsTabData(
                statistics,
                isCarouselEnabled,
                competitionId,
                phase,
                season,
                gender
            )
            // Success is emitted only after all three values are fetched; if any of them throws,
            // no Success follows and the state stays Loading.
            mutableUiState.emit(UIState.Success(statsTabData))
        }
    }

    companion object
}
