/*
 * Deletes one promo_cards row chosen by the entity's id alone, binding it as the only parameter;
 * every other field of the card is ignored.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.bradara.calmetra.bracket.core.model.PromoCard

class PromoCardDeleteAdapter : EntityDeleteOrUpdateAdapter<PromoCard>() {
    override fun createQuery(): String = "DELETE FROM `promo_cards` WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: PromoCard) {
        statement.bindLong(index = 1, value = entity.id.toLong())
    }
}
