/*
 * Adds two Room deletes on the `answers` table to the shared BaseDao<Answer> operations: one per
 * user within listed profiles, one for several users at once.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.bradara.calmetra.bracket.core.model.Answer
import com.bradara.calmetra.core.library.dao.BaseDao

@Dao
abstract class AnswersDao : BaseDao<Answer>() {
    @Query("Delete from answers where user_id = :userId and profile_id in (:profileId)")
    abstract suspend fun clear(userId: Int, profileId: List<Int>)

    @Query("Delete from answers where user_id in (:userId)")
    abstract suspend fun clear(userId: List<Int>)
}
