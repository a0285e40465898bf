/*
 * Reads single h2h_user rows as Flows, matched by numeric id for an opponent or by string ref_id
 * for the user themself. Each query emits one row or null, and the table can also be emptied as a
 * whole.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.calmetra.core.library.dao.BaseDao
import com.bradara.calmetra.predictor.core.model.H2HUser
import kotlinx.coroutines.flow.Flow

@Dao
abstract class H2HUserDao : BaseDao<H2HUser>() {

    @Query("SELECT * FROM h2h_user where id = :opponentId LIMIT 1")
    abstract fun getOpponent(opponentId: Int): Flow<H2HUser?>

    @Query("SELECT * FROM h2h_user where ref_id = :userId LIMIT 1")
    abstract fun getSelf(userId: String): Flow<H2HUser?>

    @Query("DELETE FROM h2h_user")
    abstract suspend fun clear()

}
