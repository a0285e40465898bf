/*
 * Builds the SIMULATOR app link with content type SIMULATOR_V2: makeLink hands one SimulatorLink
 * to a universal-link matcher and a push matcher, and gives the executor only the simulator
 * opener.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.SimulatorOpener
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class SimulatorLink_MakeLinkFactory : Factory<AppLink> {
    /**
     * Throws NullPointerException on each call; makeLink is what produces the link.
     */
    override fun get(): AppLink {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun makeLink(
            link: SimulatorLink,
            simulatorOpener: SimulatorOpener,
            rsRepository: Lazy<RSRepository>
        ): AnyAppLink {
            // Unlike every other factory in this set, no onboarding manager is injected or passed
            // here, and the repository is used only by the link, through get().
            return AnyAppLink(
                id = 128,
                key = "SIMULATOR",
                contentType = CoreContent.Type.SIMULATOR_V2,
                isValidUniversalLink = SimulatorLinkMatcher(link),
                isValidPushNotification = SimulatorLinkPushMatcher(link),
                rsRepository = rsRepository.get(),
                executeWork = SimulatorLinkExecutor(
                    simulatorOpener = simulatorOpener
                )
            )
        }
    }
}
