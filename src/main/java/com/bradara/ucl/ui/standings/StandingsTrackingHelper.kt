/*
 * Reports a standings screen view to the global screen tracker. It tags the view with the
 * currently selected competition and labels the sub type as league table or group standings
 * according to the flag.
 */
package com.bradara.ucl.ui.standings

import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.trackScreen

object StandingsTrackingHelper {
    fun trackStandingsScreen(isLeagueTable: Boolean) {
        trackScreen(
            ScreenTrackingDefinition(
                pageType = "standings",
                contentSection2 = "standings",
                innerPageSubType = if (isLeagueTable) "league table" else "group standings",
                screenContentType = CoreContent.Type.STANDINGS,
                competition = CompetitionHelper.getSelectedCompetition(),
                screenNameSuffix = "standings/"
            )
        )
    }
}
