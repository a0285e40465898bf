package com.bradara.feature.match.api.source

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The match state kept on the device for the app's run.
 */
@Singleton
class MatchLocalDataSource @Inject constructor() {

    /** The matches whose header video the user hid; MatchRepository.isVideoPagerVisible reads it. */
    val favoriteMatchIds = mutableSetOf<String>()
}
