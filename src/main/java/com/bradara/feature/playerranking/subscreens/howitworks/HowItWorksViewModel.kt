/*
 * Builds the article request for the player-ranking explainer and publishes it as the screen
 * state. State starts as Loading. The article tag comes from remote settings for the competition,
 * and the parameters hide the toolbar, title and date.
 */
package com.bradara.feature.playerranking.subscreens.howitworks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.remotesettings.api.RSRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class HowItWorksViewModel @Inject constructor(
    private val rsRepository: RSRepository
) : ViewModel(), IHowItWorksViewModel {

    override val state: MutableStateFlow<UIState<PlayerRankingHowItWorksScreenState>> =
        MutableStateFlow(UIState.Loading)

    override fun loadHowItWorksArticle(competitionId: String) {
        // Runs in viewModelScope, so the work stops when the view model is cleared.
        viewModelScope.launch {
            val params = with(
                ArticleDetailParams.Builder(),
            ) {
                tag =
                    rsRepository.getContent(CoreContent.Type.PLAYER_RANKING, competitionId)?.articleTag
                this.competitionId = competitionId
                this.skipChildScreenTracking = true
                hideToolbar = true
                this.hideTitle = true
                this.hideDate = true
                build()
            }
            state.emit(UIState.Success(data = PlayerRankingHowItWorksScreenState(params)))
        }
    }
}
