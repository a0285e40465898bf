/*
 * Loads pages of player rankings for one ranking type, using 1-based page numbers as keys. Each
 * load turns the page number into an offset. It then calls getRankings with the season, the
 * competition and one filter chosen by the type: player country, field position, team id or team
 * country. Failed responses become LoadResult.Error, and successful ones become a page whose next
 * key is set only while results keep coming.
 */
package com.bradara.feature.playerranking.screens.detailed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.playerranking.api.models.PlayerRanking
import com.bradara.feature.playerranking.api.repository.PlayerRankingRepository
import com.bradara.feature.playerranking.ui.custom.CustomPlayerRankingType

class PlayerRankingPagingSource(
    private val playerRankingType: CustomPlayerRankingType,
    private val repository: PlayerRankingRepository
) : PagingSource<Int, PlayerRanking>() {


    /**
     * A fixed request size, because load ignores params.loadSize and every request asks for 100
     * rankings.
     */
    private val pageSize = 100
    override fun getRefreshKey(state: PagingState<Int, PlayerRanking>): Int? {
        // Keys are page numbers, so map the anchor item back to its page
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // For example, an anchor page with prevKey 2 gives key 3, and a first page with no
            // prevKey and nextKey 2 gives 2 - 1 = 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PlayerRanking> {
        val page = params.key ?: 1
        // For example, page 3 gives offset (3 - 1) * 100 = 200.
        val offset = (page - 1) * pageSize
        val rankings = when (playerRankingType) {
            is CustomPlayerRankingType.Country -> {
                repository.remote.api.getRankings(
                    playerRankingType.seasonYear,
                    playerRankingType.competitionCode,
                    offset,
                    pageSize,
                    playerCountryCode = playerRankingType.countryCode
                )
            }

            is CustomPlayerRankingType.FieldPosition -> {
                repository.remote.api.getRankings(
                    playerRankingType.seasonYear,
                    playerRankingType.competitionCode,
                    offset,
                    pageSize,
                    fieldPosition = playerRankingType.fieldPosition.name
                )
            }

            is CustomPlayerRankingType.Team -> {
                repository.remote.api.getRankings(
                    playerRankingType.seasonYear,
                    playerRankingType.competitionCode,
                    offset,
                    pageSize,
                    teamId = playerRankingType.teamId
                )
            }

            is CustomPlayerRankingType.League -> {
                repository.remote.api.getRankings(
                    playerRankingType.seasonYear,
                    playerRankingType.competitionCode,
                    offset,
                    pageSize,
                    teamCountryCode = playerRankingType.countryCode
                )
            }
        }


        // Any non-Success result fails this load, and the pager then reports the error instead of
        // throwing it.
        if (rankings !is NetworkResponse.Success) {
            return LoadResult.Error(Exception("Player rankings request failed: $rankings"))
        }
        val list = rankings.body
        // Page 1 has no previous key. Any non-empty page asks for one more, so paging ends only on
        // an empty result.
        return LoadResult.Page(list, if (page == 1) null else page - 1,if (list.isNotEmpty()) page + 1 else null)
    }

}
