/*
 * Deletes one prediction_types row by its text primary key, binding the entity's id to the single
 * placeholder so no other column affects which row goes.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.predictor.core.model.PredictionType

internal class PredictionTypeDeleteAdapter() :
    EntityDeleteOrUpdateAdapter<PredictionType>() {
      
    public override
    fun createQuery(): String = "DELETE FROM `prediction_types` WHERE `id` = ?"

    
    public override fun
    bind(statement: SQLiteStatement, entity: PredictionType) {
        statement.bindText(1, entity.id)
    }
}
