/*
 * Builds the SIBLING_APP app link with id 0: makeLink passes the SiblingAppLink module instance
 * and the sibling-app helper to the universal-link filter and to the action, while the push filter
 * takes no arguments. The action also gets the navigator, the onboarding manager and the
 * unresolved repository.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.helper.SiblingAppHelper
import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class SiblingAppLink_MakeLinkFactory : Factory<AppLink> {
    /**
     * Throws NullPointerException on each call; the link comes only from makeLink.
     */
    override fun get(): AppLink {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun makeLink(
            navigator: Navigator,
            onboardingFlowManager: OnboardingFlowManager,
            siblingAppLink: SiblingAppLink,
            siblingAppHelper: SiblingAppHelper,
            rsRepository: Lazy<RSRepository>
        ): AnyAppLink {
            // contentType is null here, making this the only factory in this set without a content
            // type.
            return AnyAppLink(
                id = 0, // SIBLING_APP
                key = "SIBLING_APP",
                contentType = null,
                isValidUniversalLink = SiblingAppLinkActionFilter(siblingAppLink, siblingAppHelper),
                isValidPushNotification = SiblingAppLinkFilter(),
                rsRepository = rsRepository.get(),
                executeWork = SiblingAppLinkAction(
                    navigator, onboardingFlowManager, siblingAppLink, siblingAppHelper, rsRepository
                )
            )
        }
    }
}
