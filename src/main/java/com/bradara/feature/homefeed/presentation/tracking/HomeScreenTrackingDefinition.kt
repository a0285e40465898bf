package com.bradara.feature.homefeed.presentation.tracking

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.tracking.ScreenTrackingDefinition

class HomeScreenTrackingDefinition(private val competitionSwitcher: CompetitionSwitcher) {
    /**
     * Reads the selected competition on each call, so the result follows the switcher's current
     * choice.
     */
    fun buildScreenTracking(): ScreenTrackingDefinition {
        return ScreenTrackingDefinition(
            contentLanguage = "hub",
            pageName = "%s home".format(competitionSwitcher.selectedCompetition.competitionCode.lowercase(LanguageHelper.locale)),
            coreContentType = CoreContent.Type.HOME,
            competition = competitionSwitcher.selectedCompetition,
            sectionPath = "home/",
        )
    }
}
