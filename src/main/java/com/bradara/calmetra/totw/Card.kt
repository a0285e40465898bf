/*
 * Shows the team-of-the-week poll card, taking the competition id from the host Bundle and passing
 * it to GamesCardFromBundle.
 */
package com.bradara.calmetra.totw

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.bradara.feature.pollgames.api.model.Poll
import com.bradara.feature.pollgames.screens.GamesCardFromBundle

@Keep
@Composable
fun Card(bundle: Bundle? = null) {
    // The string in the nested "data" bundle wins over the top-level int; a bundle with neither
    // still gives "0", since getInt defaults to 0.
    val competitionId = remember(bundle) {
        bundle?.getBundle("data")?.getString("competitionId", null)
            ?: bundle?.getInt("competitionId")?.toString()
    }

    competitionId?.let {
        GamesCardFromBundle(
            data = bundle,
            gameId = TotwGameIds.forCompetition(it),
            competitionId = it,
            pollType = Poll.Type.TOT,
        )
    }
}
