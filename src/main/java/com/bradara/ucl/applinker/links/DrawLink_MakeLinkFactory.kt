package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.draw.DrawDetailOpener
import com.bradara.ucl.applinker.AppLink

import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

/**
 * [Factory] for the draw [AppLink] made by [DrawLink].
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class DrawLink_MakeLinkFactory : Factory<AppLink> {
    override fun `get`(): AppLink {
        return null!!
    }

    public companion object {
        @JvmStatic
        public fun create(
            link: DrawLink,
            navigator: Navigator,
            lazy: Lazy<RSRepository>,
            manager: OnboardingFlowManager,
            opener: DrawDetailOpener,
        ): AnyAppLink = with(link) {
            // Handles universal links whose first path segment is "draws" and push notifications
            // with pn_destination "DRAW". isFromWhitelabel is set on content before openDrawLink
            // reads it, true only for a non-blank tracking link. A non-null redirectType that names
            // no RedirectType constant is ignored.
            AnyAppLink(
                order = 117,
                type = "DRAW",
                contentType = CoreContent.Type.DRAW,
                validateUniversalLink = { it.path_segments?.firstOrNull() == "draws" },
                validatePushNotification = { it.pn_destination == "DRAW" },
                rsRepository = lazy.get(),
                executeWork = { content, closeApp, redirectType, trackingParams ->
                    content.isFromWhitelabel = !trackingParams.link.isNullOrBlank()
                    opener.openDrawLink(
                        content = content,
                        context = navigator.getActivity(),
                        navigateBack = closeApp,
                        onboardingFlowManager = manager,
                        trackingParams = trackingParams,
                        instantLinkData = redirectType?.let { name -> RedirectType.values().firstOrNull { it.name == name } }
                    )
                }
            )
        }
    }
}
