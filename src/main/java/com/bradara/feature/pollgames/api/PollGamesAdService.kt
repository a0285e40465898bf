/*
 * Holds a competition getter and a VAST URL builder from injection in one shared instance; it
 * declares no methods.
 */
package com.bradara.feature.pollgames.api

import com.bradara.android.videoplayer.utils.VastUrlBuilder
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PollGamesAdService @Inject constructor(
    val competitionGetterHelper: CompetitionGetterHelper,
    val vastUrlBuilder: VastUrlBuilder
) {
}
