/*
 * Holds the Environment that Hilt injects, so StandingsApiModule can pick the standings base URL
 * by environment.
 */
package com.bradara.feature.standings.data.data.remote.api

import com.bradara.feature.core.network.misc.Environment
import javax.inject.Inject

class StandingsConstants @Inject constructor(
    env: Environment,
) {
    val environment: Environment = env
}
