/*
 * Reads and clears the single session row with id 1. getSession streams it as a Flow that holds
 * null while the row is missing, getCurrent reads it once, and clear deletes every row.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Dao
import androidx.room.Query
import com.bradara.calmetra.core.library.dao.BaseDao
import com.bradara.calmetra.predictor.core.model.Session
import kotlinx.coroutines.flow.Flow

@Dao
@StabilityInferred(parameters = 0)
public abstract class SessionDao : BaseDao<Session>() {
    @Query(
        value = "SELECT * FROM session WHERE id = 1",
    )
    public abstract fun getSession(): Flow<Session?>

    @Query(
        value = "SELECT * FROM session WHERE id = 1",
    )
    public abstract suspend fun getCurrent(): Session?

    @Query(
        value = "DELETE FROM session",
    )
    public abstract suspend fun clear()
}
