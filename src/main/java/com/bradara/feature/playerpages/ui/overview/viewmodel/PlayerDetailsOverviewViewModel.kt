package com.bradara.feature.playerpages.ui.overview.viewmodel

import androidx.lifecycle.ViewModel
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsOverviewUiModel
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsPlayerInfoUiModel
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsRelatedPlayersUiModel
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsStoriesUiModel
import com.bradara.feature.playerpages.ui.overview.model.RelatedPlayer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The overview tab of the player page: the sections that the player page has loaded, in the order
 * the overview screen draws them (player info, stories, related players).
 */
@HiltViewModel
class PlayerDetailsOverviewViewModel @Inject constructor(
    val rsRepository: RSRepository,
) : ViewModel() {

    private val uiStateFlow = MutableStateFlow<UIState<List<PlayerDetailsOverviewUiModel>>>(UIState.Loading)
    internal val uiState: StateFlow<UIState<List<PlayerDetailsOverviewUiModel>>> = uiStateFlow

    var playerId: String? = null
        private set

    internal var relatedPlayers: List<RelatedPlayer>? = null
        private set

    /**
     * Sections that are missing (no stories, no related players) are left out of the list.
     */
    internal fun loadData(
        competitionId: String,
        playerId: String,
        clubId: String,
        nationalTeamId: String,
        position: PlayerFieldPosition?,
        playerInfo: PlayerDetailsPlayerInfoUiModel,
        relatedPlayersUiModel: PlayerDetailsRelatedPlayersUiModel?,
        storiesUiModel: PlayerDetailsStoriesUiModel?,
    ) {
        this.playerId = playerId
        relatedPlayers = relatedPlayersUiModel?.relatedPlayers
        uiStateFlow.value = UIState.Success(listOfNotNull(playerInfo, storiesUiModel, relatedPlayersUiModel))
    }
}
