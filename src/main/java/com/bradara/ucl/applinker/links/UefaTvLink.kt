package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.presentation.main.UefaTvOpener
import com.bradara.feature.presentation.model.UefaTvContentModel
import com.bradara.feature.presentation.video.UefaTvVideoOpener
import com.bradara.feature.uefatv.components.model.UefaTvContentType
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * Opens UEFA TV, and in it the video or playlist that the link names (id 130, key UEFA_TV).
 */
@Module
@InstallIn(SingletonComponent::class)
class UefaTvLink {

    /**
     * The repository is resolved here when the link is built.
     */
    @Provides
    @IntoSet
    fun makeLink(
        uefaTvOpener: UefaTvOpener,
        uefaTvVideoOpener: UefaTvVideoOpener,
        onboardingFlowManager: OnboardingFlowManager,
        rsRepository: Lazy<RSRepository>,
        loginManagerProvider: LoginManagerProvider,
    ): AppLink = AnyAppLink(
        order = 130,
        type = "UEFA_TV",
        contentType = CoreContent.Type.UEFA_TV,
        universalLinkPredicate = { universalLink ->
            universalLink.destination == "UEFA_TV" &&
                universalLink.groupNameValues.containsKey("competitionSlug") &&
                universalLink.matchesSupportedSlug()
        },
        pushNotificationPredicate = { "UEFA_TV" == it.type },
        rsRepository = rsRepository.get(),
    ) { output, _, _ ->
        val videoId = when (output) {
            is PushNotificationAppLinkerOutput -> output.link.data["videoId"]
            is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues["videoId"]
        }
        val playlistId = when (output) {
            is PushNotificationAppLinkerOutput -> output.link.data["playlistId"]
            is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues["playlistId"]
        }
        // UEFA TV opens first, even when neither id is present.
        uefaTvOpener.openUefaTv()
        // videoId wins: when both ids are present, the playlist is not opened.
        if (videoId != null) {
            uefaTvVideoOpener.open(UefaTvContentModel(videoId, UefaTvContentType.VIDEO))
        } else if (playlistId != null) {
            uefaTvVideoOpener.open(UefaTvContentModel(playlistId, UefaTvContentType.PLAYLIST))
        }
        // The app's onboarding is marked skipped, as for the other links, here after the openers run.
        onboardingFlowManager.setSkipped(true)
        // The sign-in page (with the UEFA TV campaign of the selected competition) opens only for a
        // logged-out user whose link carries a video or playlist id.
        if (!loginManagerProvider.isLoggedIn() && (playlistId != null || videoId != null)) {
            loginManagerProvider.startLoginFlow(LoginManagerProvider.LoginPageType.LOGIN, RegCampaignConstants.UEFA_TV)
        }
    }
}
