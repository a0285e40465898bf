package com.bradara.ucl.applinker.links

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class PollGamesLink {

    /**
     * Plain string keys for the three poll game types.
     */
    val pollGameTypes: List<String> = listOf("POLLS_POTW", "POLLS_GOTW", "POLLS_TOTW")

}
