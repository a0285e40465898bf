package com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bradara.calmetra.uclfantasy.framework.ui.shareteam.ShareTeamData

/**
 * The share-team graphics data, one row per id; saving an id again replaces its row.
 */
@Dao
interface ShareTeamDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(shareTeamData: ShareTeamData)

    @Query("SELECT * FROM share_team_data WHERE id=:id")
    suspend fun getShareTeamData(id: String): ShareTeamData?

    @Query("DELETE FROM share_team_data")
    suspend fun delete()
}
