/*
 * Reads a competition id from the bundle and shows the POTW card with the matching game id.
 */
package com.bradara.calmetra.potw

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.bradara.feature.pollgames.api.model.Poll
import com.bradara.feature.pollgames.screens.GamesCardFromBundle

// Game card for the POTW poll game of the competition id given in the bundle.
@Keep
@Composable
fun Card(bundle: Bundle? = null) {
    // Recomputed only when the bundle changes.
    val competitionId = remember(bundle) {
        bundle?.let {
            // A string id in the nested data bundle wins; otherwise the top-level int is used, and
            // a missing key gives "0".
            it.getBundle("data")?.let {
                it.getString("competitionId", null)
            } ?: it.getInt("competitionId").toString()
        }
    }

    competitionId?.let {
        GamesCardFromBundle(
            data = bundle,
            gameId = PotwGameIds.forCompetition(it),
            competitionId = it,
            pollType = Poll.Type.POTW
        )
    }
}
