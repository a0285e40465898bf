/*
 * Holds the two teams of one bracket slot and a loading flag as Compose state, and refreshes that
 * slot's stored details from the API. request first reads both teams from the local database,
 * skipping either id that is null, then fetches the slot's info. On success it stamps the
 * aggregated winner, every item and every game row with the right parent id and upserts them.
 */
package com.bradara.calmetra.bracket.core.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.bradara.calmetra.bracket.core.api.API
import com.bradara.calmetra.bracket.core.api.Resource
import com.bradara.calmetra.bracket.core.db.DB
import com.bradara.calmetra.bracket.core.model.Team

class SlotInfoViewModel : ViewModel() {
    val team1: MutableState<Team?> = mutableStateOf(null)
    val team2: MutableState<Team?> = mutableStateOf(null)

    val loading: MutableState<Boolean> = mutableStateOf(true)

    suspend fun request(db: DB, api: API, slotId: Int, teamId1: Int?, teamId2: Int?) {
        loading.value = true
        team1.value = teamId1?.let { db.teams().getById(teamId1) }
        team2.value = teamId2?.let { db.teams().getById(teamId2) }
        when (val result = api.bracketInfo(slotId)) {
            is Resource.Success -> {
                val data = checkNotNull(result.data)

                data.aggregatedWinner.slotId = slotId

                db.aggregatedWinner().upsert(data.aggregatedWinner)

                data.items.forEach {
                    it.slotId = slotId
                    it.gameData.forEach { gameData ->
                        gameData.slotInfoId = it.id
                        db.slotInfoData().upsert(gameData)
                    }
                    db.slotInfo().upsert(it)
                }
            }

            else -> {}
        }
        // Reached after a success or an unsuccessful result, so a failed fetch still clears
        // loading, keeping the teams but leaving stored slot data unchanged.
        loading.value = false
    }
}
