/*
 * Room DAO for the `questions` table. It adds Flows of questions loaded together with their
 * related data, and a delete that prunes rows not in a given id list; plain writes come from
 * `BaseDao`.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.bradara.calmetra.bracket.core.model.Question
import com.bradara.calmetra.bracket.core.model.QuestionWithData
import com.bradara.calmetra.core.library.dao.BaseDao

import kotlinx.coroutines.flow.Flow

@Dao
internal abstract class QuestionsDao : BaseDao<Question>() {
    @Transaction
    @Query("SELECT * FROM questions")
    abstract fun withData(): Flow<List<QuestionWithData>>

    /**
     * Emits null when no question has this id.
     */
    @Transaction
    @Query("SELECT * FROM questions WHERE id = :id")
    abstract fun withData(id: Int): Flow<QuestionWithData?>

    /**
     * In SQLite, `NOT IN` an empty list matches every row, so passing no ids deletes every
     * question.
     */
    @Query("DELETE FROM questions WHERE id NOT IN (:ids)")
    abstract suspend fun clear(ids: List<Int>)
}
