/*
 * Room access to message_cards: streams all cards and deletes every card whose id is missing from
 * a given list.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.calmetra.core.library.dao.BaseDao
import com.bradara.calmetra.predictor.core.model.MessageCard
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MessageCardDao : BaseDao<MessageCard>() {

    /**
     * If ids is empty, NOT IN has nothing to exclude, so every card is deleted.
     */
    @Query("DELETE FROM message_cards WHERE id NOT IN(:ids)")
    abstract suspend fun clearOther(ids: List<String>)

    @Query("select * from message_cards")
    abstract fun getAll(): Flow<List<MessageCard>>
}
