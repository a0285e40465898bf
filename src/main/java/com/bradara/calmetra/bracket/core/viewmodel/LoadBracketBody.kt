/*
 * Fetches the bracket, stores it in the database in one transaction and then prepares predictions;
 * an API error records a message and returns early.
 */
package com.bradara.calmetra.bracket.core.viewmodel

import androidx.room.withTransaction

import com.bradara.calmetra.bracket.core.api.API
import com.bradara.calmetra.bracket.core.api.Resource
import com.bradara.calmetra.bracket.core.db.DB

suspend fun loadBracketBody(
    refresh: Boolean,
    model: MainViewModel,
    db: DB,
    api: API
) {
    if (refresh) {
        model.refreshing = true
        model.loadUser(db, api)
    }

    val result = api.bracket()
    when (result) {
        is Resource.Success -> {
            model.clearError()
            // loadBracketData's writes commit together or not at all.
            db.withTransaction {
                loadBracketData(result, db)
            }
        }

        is Resource.Error -> {
            model.newError(result.message ?: "Error")
            model.refreshing = false
            return
        }
    }

    model.preparePredictions(db)
}
