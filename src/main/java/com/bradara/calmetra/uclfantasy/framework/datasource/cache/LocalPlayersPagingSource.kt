/*
 * Pages player rows from Room by appending LIMIT and OFFSET to a caller-supplied SQL query, with
 * integer page numbers starting at zero as keys.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.sqlite.db.SimpleSQLiteQuery
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.PlayerDao
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.PlayerEntity

class LocalPlayersPagingSource(
    private val playerDao: PlayerDao,
    private val query: String
) : PagingSource<Int, PlayerEntity>() {

    /**
     * Returning null makes every refresh start again at page zero.
     */
    override fun getRefreshKey(state: PagingState<Int, PlayerEntity>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PlayerEntity> {
        val page = params.key ?: INITIAL_PAGE_INDEX
        val pageSize = params.loadSize
        // For example, page 2 with loadSize 20 skips 40 rows.
        val offset = page * pageSize

        val query = query + " LIMIT $pageSize OFFSET $offset"
        val simpleQuery = SimpleSQLiteQuery(query)
        val players = playerDao.getPlayers(simpleQuery)

        return LoadResult.Page(
            data = players,
            prevKey = if (page == INITIAL_PAGE_INDEX) null else page - 1,
            nextKey = if (players.size >= params.loadSize) page + 1 else null
        )
    }

    private companion object {
        @Deprecated("test")
        const val INITIAL_PAGE_INDEX = 0
    }
}
