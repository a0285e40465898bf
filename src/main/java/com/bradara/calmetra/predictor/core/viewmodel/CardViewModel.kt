package com.bradara.calmetra.predictor.core.viewmodel

import androidx.lifecycle.ViewModel
import com.bradara.calmetra.predictor.core.api.API
import com.bradara.calmetra.predictor.core.api.Resource
import com.bradara.calmetra.predictor.core.db.DB

/**
 * Keeps the home card of the predictor: each request stores the card the server gives; a failed
 * request leaves the stored one as it is.
 */
class CardViewModel : ViewModel() {

    suspend fun request(db: DB, api: API) {
        when (val resource = api.card()) {
            is Resource.Success -> resource.data?.let { db.card().upsert(it) }
            is Resource.Error -> {}
        }
    }
}
