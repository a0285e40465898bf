/*
 * Room DAO that reads and wipes the season leaderboard table, beside inherited base operations.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.calmetra.bracket.core.model.SeasonLeaderboard
import com.bradara.calmetra.core.library.dao.BaseDao
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SeasonLeaderboardDao : BaseDao<SeasonLeaderboard>() {

    /**
     * Unfiltered; emits the first row returned, or null when empty.
     */
    @Query("SELECT * FROM season_leaderboard")
    abstract fun getOne(): Flow<SeasonLeaderboard?>

    @Query("DELETE FROM season_leaderboard")
    abstract suspend fun clear()

}
