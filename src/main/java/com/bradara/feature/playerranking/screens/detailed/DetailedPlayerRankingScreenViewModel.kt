/*
 * Drives the detailed player ranking screen by exposing a paged stream of player cards and a title
 * state, both keyed by the ranking type passed to init. Setting the type starts a new pager over
 * PlayerRankingPagingSource. Its items are mapped to PlayerCard and cached in viewModelScope.
 * Separately, a coroutine builds the title and moves state from Loading to Success. Nothing loads
 * before init is called, because the type flow starts as null and is filtered.
 */
package com.bradara.feature.playerranking.screens.detailed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.LanguageHelper.getLocalizedStringMap
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.playerranking.api.models.League
import com.bradara.feature.playerranking.api.repository.PlayerRankingRepository
import com.bradara.feature.playerranking.models.PlayerCard
import com.bradara.feature.playerranking.models.PlayerRankingMapper
import com.bradara.feature.playerranking.ui.custom.CustomPlayerRankingType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class DetailedPlayerRankingScreenViewModel @Inject constructor(private val repository: PlayerRankingRepository) : ViewModel(),
    IDetailedPlayerRankingScreenViewModel {
    /**
     * Null until init runs, and filterNotNull keeps the pager idle until then.
     */
    private val rankingType = MutableStateFlow<CustomPlayerRankingType?>(null)
    override val pagingData: Flow<PagingData<PlayerCard>>

    /**
     * Stays Loading until fetchData emits, and no error value is ever set here.
     */
    override val state: MutableStateFlow<UIState<DetailedRankingScreenState>> =
        MutableStateFlow(UIState.Loading)

    init {
        // flatMapLatest drops the previous pager when a new type arrives, so only pages for the
        // latest type are emitted.
        val pager = rankingType.filterNotNull().flatMapLatest { type ->
            Pager(
                PagingConfig(pageSize = 1),
            ) { PlayerRankingPagingSource(type, repository) }.flow
        }
        // cachedIn keeps loaded pages in viewModelScope, so collecting the flow again, for example
        // after a configuration change, does not restart paging.
        pagingData = pager.map { data ->
            data.map { ranking -> PlayerRankingMapper.toUiAlt(ranking, null) }
        }.cachedIn(viewModelScope)
    }

    private suspend fun fetchData(type: CustomPlayerRankingType) {
        val composeStringBuilder = when (type) {
            is CustomPlayerRankingType.Country -> ComposeStringBuilder(
                R.string.player_ranking_title_country,
                type.countryName
            )

            is CustomPlayerRankingType.FieldPosition -> ComposeStringBuilder(type.fieldPosition.playerRankingTitle)
            is CustomPlayerRankingType.Team -> ComposeStringBuilder(type.teamDisplayName)
            is CustomPlayerRankingType.League -> {
                // The title is the localized name of the first league returned
                val response = repository.remote.leagueApi.getLeagues(
                    "ADULT",
                    "LEAGUE",
                    0,
                    1,
                    "MALE",
                    type.countryCode
                )
                // A non-Success response or an empty list leaves league null, and the title then
                // falls back to an empty string.
                val league = (response as? NetworkResponse.Success<List<League>, Unit>)?.body
                ComposeStringBuilder(league?.firstOrNull()?.translations?.name?.let { getLocalizedStringMap(it) } ?: "")
            }
        }
        state.emit(UIState.Success(DetailedRankingScreenState(title = composeStringBuilder)))
    }

    override fun init(playerRankingType: CustomPlayerRankingType) {
        rankingType.value = playerRankingType
        // Each call launches its own title fetch, so repeated calls can emit more than once and
        // the last fetch to finish sets the title.
        viewModelScope.launch {
            fetchData(playerRankingType)
        }
    }
}
