/*
 * Fetches the card from the API and saves it to the local database, then clears the loading flag
 * so the screen can stop waiting.
 */
package com.bradara.calmetra.bracket.core.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

import com.bradara.calmetra.bracket.core.api.API
import com.bradara.calmetra.bracket.core.api.Resource
import com.bradara.calmetra.bracket.core.db.DB

class CardViewModel : ViewModel() {
    var loading by mutableStateOf(true)

    suspend fun request(db: DB, api: API) {
        when (val resource = api.card()) {
            is Resource.Success -> db.card().upsert(resource.data!!.item!!)
            else -> {}
        }

        // This runs after success and after any other result, so loading also ends when the
        // request fails.
        loading = false
    }
}
