/*
 * Room DAO for promo_cards, built on BaseDao, that adds two Flow reads ordered by sort_order and a
 * delete that keeps only the given ids.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.calmetra.bracket.core.model.PromoCard
import com.bradara.calmetra.core.library.dao.BaseDao
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PromoCardDao : BaseDao<PromoCard>() {

    @Query("""
        SELECT *
        FROM promo_cards
        ORDER BY sort_order ASC
    """)
    abstract fun getAll(): Flow<List<PromoCard>>

    /**
     * Same order as getAll, but only rows with is_visible equal to 1.
     */
    @Query("""
        SELECT *
        FROM promo_cards
        WHERE is_visible = 1
        ORDER BY sort_order ASC
    """)
    abstract fun visible(): Flow<List<PromoCard>>

    /**
     * Deletes every card whose id is absent from ids. For example, ids [1, 3] keeps cards 1 and 3
     * and removes all others.
     */
    @Query("""
        DELETE FROM promo_cards
        WHERE id NOT IN (:ids)
    """)
    abstract suspend fun clearOther(ids: List<Int>)
}
