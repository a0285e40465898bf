/*
 * Room DAO that streams the newest season alongside inherited base operations.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.calmetra.bracket.core.model.Season
import com.bradara.calmetra.core.library.dao.BaseDao
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SeasonDao : BaseDao<Season>() {
    /**
     * Highest year wins; null while seasons is empty.
     */
    @Query("SELECT * FROM seasons ORDER BY year DESC LIMIT 1")
    abstract fun getSeason(): Flow<Season?>
}
