/*
 * Contributes the simulator entry to the Hilt-built set of app links. A universal link matches
 * when its destination is SIMULATOR, its groups carry competitionSlug and its slug is supported. A
 * push matches on type SIMULATOR alone. The action ignores its output and tracking arguments and
 * never touches onboarding state.
 */
package com.bradara.ucl.applinker.links

import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.SimulatorOpener
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * Opens the simulator (id 128, key SIMULATOR).
 */
@Module
@InstallIn(SingletonComponent::class)
class SimulatorLink {

    /**
     * The repository is resolved when the link is built. If the selected competition has no id,
     * the opener receives an empty string.
     */
    @Provides
    @IntoSet
    fun makeLink(
        simulatorOpener: SimulatorOpener,
        rsRepository: Lazy<RSRepository>,
    ): AppLink = AnyAppLink(
        order = 128,
        type = "SIMULATOR",
        contentType = CoreContent.Type.SIMULATOR_V2,
        universalLinkPredicate = { universalLink ->
            universalLink.destination == "SIMULATOR" &&
                universalLink.groupNameValues.containsKey("competitionSlug") &&
                universalLink.matchesSupportedSlug()
        },
        pushNotificationPredicate = { "SIMULATOR" == it.type },
        rsRepository = rsRepository.get(),
    ) { _, _, _ ->
        // Uses the currently selected competition, not one taken from the link.
        simulatorOpener.openSimulator(CompetitionHelper.getSelectedCompetition().competitionId.orEmpty())
    }
}
