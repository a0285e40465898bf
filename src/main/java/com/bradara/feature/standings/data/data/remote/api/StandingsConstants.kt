package com.bradara.feature.standings.data.data.remote.api

import com.bradara.feature.core.network.misc.Environment

/**
 * Holds the environment that provideStandingsApi maps to a base URL.
 */
class StandingsConstants(
    env: Environment,
) {
    val environment: Environment = env
}
