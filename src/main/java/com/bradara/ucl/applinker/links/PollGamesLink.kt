package com.bradara.ucl.applinker.links

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
@StabilityInferred
class PollGamesLink {

    /**
     * Plain string keys for the three poll game types.
     */
    val pollGameTypes: List<String> = listOf("POLLS_POTW", "POLLS_GOTW", "POLLS_TOTW")

}
