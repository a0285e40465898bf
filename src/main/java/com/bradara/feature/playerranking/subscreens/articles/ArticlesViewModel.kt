/*
 * Loads player ranking articles for a competition and publishes them as UI state. The repository's
 * remote source returns content items, and each item is mapped to a vertical media card model. The
 * resulting list is emitted into a state flow that the screen collects. State starts as Loading
 * and moves to Success or Error once a load finishes.
 */
package com.bradara.feature.playerranking.subscreens.articles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardModel
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardParams
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.eidos.api.source.loadPlayerRankingArticles
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ArticlesViewModel @Inject constructor(
    private val environment: Environment,
    private val eidosRepository: EidosRepository
) : IArticlesViewModel, ViewModel() {

    /**
     * Starts at Loading and is changed only by loadPlayerRankingArticles, which never sets it back
     * to Loading.
     */
    override val state = MutableStateFlow<UIState<*>>(UIState.Loading)

    override fun loadPlayerRankingArticles(competitionId: String) {
        // Runs in the view model scope, so a load that is still pending is cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            // The competition id is the tag to search by; each card opens in this competition.
            eidosRepository.remoteDataSource.loadPlayerRankingArticles(
                competitionId,
                LanguageHelper.getCurrentLanguageString()
            )?.map { eidosContent ->
                VerticalMediaCardModel(
                    title = eidosContent.getDisplayTitle().htmlToTrimmedText(),
                    params = VerticalMediaCardParams(
                        competitionId = competitionId, articleId = eidosContent.contentId, trackingData = null
                    ),
                    backgroundImageUrl = eidosContent.getImageUrl(environment) ?: ""
                )
            }?.toList()?.let { articles ->
                if (articles.isNotEmpty()) state.emit(
                    UIState.Success(
                        PlayerRankingArticlesScreenState(articles = articles)
                    )
                ) else state.emit(
                    UIState.Error()
                )
            } ?: kotlin.run {
                // A null result from the source ends in Error, the same as an empty list; only a
                // non-empty list gives Success.
                state.emit(
                    UIState.Error()
                )
            }
        }
    }
}
