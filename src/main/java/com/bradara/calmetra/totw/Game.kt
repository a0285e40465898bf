/*
 * Opens the team-of-the-week poll home screen for a competition, passing on the phase and index
 * stored in the Bundle's nested "data" entry.
 */
package com.bradara.calmetra.totw

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import com.bradara.feature.pollgames.screens.PollGamesHomeScreen
import com.bradara.feature.pollgames.ui.models.PollInfo

@Keep
@Composable
fun Game(bundle: Bundle? = null) {
    val competitionId = bundle?.getBundle("data")?.getString("competitionId")
        ?: bundle?.getInt("competitionId")?.toString()
    val season = bundle?.getBundle("data")?.getString("phase")
    // index is null only when there is no "data" bundle; if that key is missing there, it becomes
    // 0.
    val index = bundle?.getBundle("data")?.getInt("index")
    competitionId?.let {
        PollGamesHomeScreen(
            null,
            competitionId = it,
            pollType = PollInfo.Type.TOT,
            null,
            null,
            phase = season,
            index = index,
        )
    }
}
