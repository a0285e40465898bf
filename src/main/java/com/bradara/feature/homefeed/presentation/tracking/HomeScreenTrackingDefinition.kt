/*
 * Builds the home screen's tracking definition from the competition the switcher has selected at
 * the moment of the call. The sub-type is the competition code lowercased with the app locale and
 * followed by " home", so code "EURO" gives "euro home" and a null code gives " home" with a
 * leading space.
 */
package com.bradara.feature.homefeed.presentation.tracking

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import javax.inject.Inject

class HomeScreenTrackingDefinition @Inject constructor(private val competitionSwitcher: CompetitionSwitcher) {
    fun buildScreenTracking(): ScreenTrackingDefinition {
        return ScreenTrackingDefinition(
            pageType = "hub",
            innerPageSubType = "%s home".format(competitionSwitcher.selectedCompetition.competitionCode.orEmpty().lowercase(LanguageHelper.locale)),
            screenContentType = CoreContent.Type.HOME,
            competition = competitionSwitcher.selectedCompetition,
            screenNameSuffix = "home/",
        )
    }
}
