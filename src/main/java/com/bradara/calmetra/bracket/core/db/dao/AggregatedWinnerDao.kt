/*
 * Reads the aggregated winner of a bracket slot as a live stream.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.bradara.calmetra.bracket.core.model.AggregatedWinner
import com.bradara.calmetra.bracket.core.model.AggregatedWinnerFull
import com.bradara.calmetra.core.library.dao.BaseDao
import kotlinx.coroutines.flow.Flow

@Dao
abstract class AggregatedWinnerDao : BaseDao<AggregatedWinner>() {

  /**
   * Runs in one transaction and emits again when the table changes, giving null while the slot has
   * no row.
   */
  @Transaction
  @Query("SELECT * FROM aggregated_winners WHERE slotId = :slotId")
  abstract fun getSlotWinner(slotId: Int): Flow<AggregatedWinnerFull?>
}
