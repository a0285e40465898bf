/*
 * Loads a team's matches and publishes them through uiState. getMatchesForTeam gathers the club's
 * competitions and collects the seasons of each distinct competition. It turns those seasons into
 * one date window and asks ItemRepository for the team's items in that window, limited to the same
 * competition ids; failures end in Error.
 */
package com.bradara.android.core.ui.club.matches

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bradara.feature.core.utils.UIState
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.club.ClubDetailState
import com.bradara.android.core.ui.matches.data.ItemRepository
import com.bradara.feature.common.api.competition.models.Season
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.match.ui.match.data.MatchItem
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

@HiltViewModel
class ClubMatchesFragmentViewModel @Inject constructor(
    application: Application,
    private val settingsHelper: SettingsHelperV2,
    private val itemRepository: ItemRepository
) : AndroidViewModel(application) {

    private val dateFormat = SimpleDateFormat("yyyy-MM-d")
    /**
     * Starts as Loading and is not set back to Loading when getMatchesForTeam is called again.
     */
    val uiState: MutableLiveData<UIState<List<MatchItem>>> = MutableLiveData(UIState.Loading)

    private suspend fun getActiveSeasonsForCompetitions(competitions: List<Competition>): List<Season> {
        val seasons = mutableListOf<Season>()
        // Competitions without an id are skipped and repeated ids are fetched once, so the seasons
        // follow the order of the competitions.
        for (comp in competitions.mapNotNull { it.competitionId }.distinct()) {
            seasons.addAll(
                itemRepository.getAllowedSeasonsForCompetition(comp)
            )
        }
        return seasons
    }

    fun getMatchesForTeam(clubState: ClubDetailState) {

        // The empty handler keeps exceptions from reaching the default handler; invokeOnCompletion
        // below turns them into Error instead.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            val competitions = settingsHelper.rsRepository.getCompetitionsByType(CoreContent.Type.TEAM_DETAIL, clubState.allowedThemeCompetitionId)
            val seasons = getActiveSeasonsForCompetitions(competitions)

            // the match range runs from the first season's start date to the last season's end date
            val startDate = seasons.map { dateFormat.parse(it.startDate) }.firstOrNull()
            // Seasons without an end date are skipped, so endDate is null only when no season has
            // one, while startDate is null only when the season list is empty.
            val endDate = seasons.mapNotNull { it.endDate }.map { dateFormat.parse(it) }.lastOrNull()

            if (startDate == null || endDate == null) {
                uiState.value = UIState.Error()
                return@launch
            }
            val competitionIds =
                competitions.mapNotNull { it.competitionId }.distinct()
            uiState.value = UIState.Success(
                itemRepository.getItemsForTeam(
                    clubState.team.id,
                    startDate,
                    endDate,
                    competitionIds
                ))
        }.invokeOnCompletion {
            // Non-null when the block threw or was cancelled; a normal finish, including the early
            // return above, leaves the state already set.
            if (it != null){
                uiState.value = UIState.Error()
            }
        }
    }
}
