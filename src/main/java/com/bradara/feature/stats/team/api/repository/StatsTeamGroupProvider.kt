/*
 * Keeps the remote settings repository as a private injected field.
 */
package com.bradara.feature.stats.team.api.repository

import com.bradara.feature.core.remotesettings.api.RSRepository
import javax.inject.Inject

class StatsTeamGroupProvider @Inject constructor(private val rsRepository: RSRepository) {

}
