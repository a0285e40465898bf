package com.bradara.feature.hospitality.presentation.screen.root

import androidx.core.os.bundleOf
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.hospitality.data.model.HospitalityUserDataModel.HospitalityPassDataType
import com.bradara.feature.match.ui.match.data.MatchItem
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The tracking of the hospitality hub, in the form of the registration screens' tracking
 * (section "hospitality").
 */
@Singleton
class HospitalityTrackingHelper @Inject constructor() {

    /** The hub screen of a pass holder, with the hub's match and the pass type. */
    fun trackHubScreen(competition: Competition?, passType: HospitalityPassDataType?, match: MatchItem) {
        GlobalTrackerHelper.trackScreenWithConfig(
            ScreenTrackingDefinition(
                pageType = "hub",
                innerPageSubType = "home",
                contentSection1 = "hospitality",
                contentSection2 = "home",
                competition = competition,
                screenNameSuffix = "hospitality/home/",
                extraParameters = bundleOf("match_id" to match.id, "pass_type" to passType?.name?.lowercase()),
            )
        )
    }

    /** A click on the reset of the chosen pass type. */
    fun trackResetPassTypeClick() {
        GlobalTrackerHelper.Click.track(
            ClickTrackingDefinition(
                eventName = "hospitality",
                action = "Reset pass type",
                label = "hospitality",
            )
        )
    }
}
