package com.bradara.calmetra.potw

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import com.bradara.feature.pollgames.screens.PollGamesHomeScreen
import com.bradara.feature.pollgames.ui.models.PollInfo

// Game screen for the POTW poll game of the competition id given in the bundle.
@Keep
@Composable
fun Game(bundle: Bundle? = null) {
    val id: String? = bundle?.let {
        // Without a data string, the top-level int is used; an absent key gives "0".
        it.getBundle("data")?.getString("competitionId")
            ?: it.getInt("competitionId").toString()
    }
    val phase = bundle?.getBundle("data")?.getString("phase")
    // Null only without a data bundle; a missing index key reads as 0.
    val index = bundle?.getBundle("data")?.getInt("index")

    id?.let { PollGamesHomeScreen(null, it, PollInfo.Type.POTW, null, null, phase, index) }

}
