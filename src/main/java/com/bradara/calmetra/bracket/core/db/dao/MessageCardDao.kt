/*
 * Room access to message cards: a Flow of every row, a Flow of shown cards sorted by position, and
 * a delete that prunes unlisted ids.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.bradara.calmetra.bracket.core.model.MessageCard
import com.bradara.calmetra.core.library.dao.BaseDao

import kotlinx.coroutines.flow.Flow

@Dao
internal abstract class MessageCardDao : BaseDao<MessageCard>() {

  @Query("SELECT * FROM message_cards")
  abstract fun getAll(): Flow<List<MessageCard>>

  /**
   * Hidden cards are stored as 1, so matching 0 keeps the visible ones.
   */
  @Query("SELECT * FROM message_cards WHERE isHide = 0 ORDER BY position")
  abstract fun visible(): Flow<List<MessageCard>>

  @Query("DELETE FROM message_cards WHERE id NOT IN (:ids)")
  abstract suspend fun clearOther(ids: List<String>)

}
