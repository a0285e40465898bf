/*
 * Holds the injected RSRepository publicly so StatsTeamViewModel can read team stats group
 * configuration.
 */
package com.bradara.feature.stats.team

import com.bradara.feature.core.remotesettings.api.RSRepository

import javax.inject.Inject

class StatsTeamGroupProvider @Inject constructor(
    rsRepository: RSRepository
) {
    val remoteSettings: RSRepository = rsRepository
}
