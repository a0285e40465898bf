/*
 * Fetches a tournament's players from the API and upserts the returned items locally; a
 * non-success result or null items writes nothing.
 */
package com.bradara.calmetra.predictor.core.viewmodel

import androidx.lifecycle.ViewModel
import com.bradara.calmetra.predictor.core.api.API
import com.bradara.calmetra.predictor.core.api.Resource
import com.bradara.calmetra.predictor.core.db.DB

class PlayersViewModel : ViewModel() {
    suspend fun players(api: API, db: DB, tournamentId: Int) {
        api.players(tournamentId).takeIf {
            it is Resource.Success
        }?.let { (it as Resource.Success).data }?.items?.let {
            db.players().upsert(it)
        }
    }
}
