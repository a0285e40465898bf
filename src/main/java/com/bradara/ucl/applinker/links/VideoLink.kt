/*
 * Adds a VIDEO link to the app-link set. It matches universal links with destination VIDEO, a
 * competitionSlug and a videoId on a supported slug, and any VIDEO push. videoActionHandler reads
 * the video id and slug from either source. It resolves the phase and competition from remote
 * settings, falling back to the output's competition id. It then opens the video in one of two
 * ways: openVideo for a logged-out user whose push subtype is listed in DeepLink.subTypes, and
 * playVideo with VideoParams otherwise. Without a video id, neither branch opens anything.
 */
package com.bradara.ucl.applinker.links

import com.bradara.android.core.ui.helper.DeepLink
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.AppLinkerOutput
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.di.navigation.LoginManagerProviderImpl
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * Opens the video that the link names (id 119, key VIDEO; the content type is VIDEOS, so key and
 * type do not match by name).
 */
@Module
@InstallIn(SingletonComponent::class)
class VideoLink {

    /**
     * The repository is resolved here when the link is built; the handler gets the Lazy wrapper.
     */
    @Provides
    @IntoSet
    fun makeLink(
        rsRepository: Lazy<RSRepository>,
        onboardingFlowManager: OnboardingFlowManager,
        videosOpener: VideosOpener,
        loginManagerProviderImpl: LoginManagerProviderImpl,
    ): AppLink = AnyAppLink(
        order = 119,
        type = "VIDEO",
        contentType = CoreContent.Type.VIDEOS,
        universalLinkPredicate = { universalLink ->
            universalLink.destination == "VIDEO" &&
                universalLink.groupNameValues.containsKey("competitionSlug") &&
                universalLink.groupNameValues.containsKey("videoId") &&
                universalLink.matchesSupportedSlug()
        },
        pushNotificationPredicate = { "VIDEO" == it.type },
        rsRepository = rsRepository.get(),
        executeWork = videoActionHandler(rsRepository, onboardingFlowManager, loginManagerProviderImpl, videosOpener),
    )
}

/**
 * VideoLink implementation
 * Handles opening videos with the proper parameters
 */
fun videoActionHandler(
    rsRepositoryLazy: Lazy<RSRepository>,
    onboardingFlowManager: OnboardingFlowManager,
    loginManagerProviderImpl: LoginManagerProviderImpl,
    videoOpener: VideosOpener,
): (AppLinkerOutput, TrackingParams?, Boolean) -> Unit =
    {
            output,
            _,
            _,
        ->
        onboardingFlowManager.setSkipped(true)
        val deeplinkType = (output as? PushNotificationAppLinkerOutput)?.link?.subType
        val videoId =
            when (output) {
                is PushNotificationAppLinkerOutput -> output.link.data["id"] as? String
                is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues["videoId"] as?  String
            }
        val competitionSlug =
            when (output) {
                is PushNotificationAppLinkerOutput -> output.link.data["competitionSlug"] as? String
                is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues["competitionSlug"] as? String
            }
        val phase = competitionSlug?.let { rsRepositoryLazy.get().getPhaseBySlug(it) }
        val competition = competitionSlug?.let { rsRepositoryLazy.get().getCompetitionBySlug(competitionSlug) }

        // we use also the competition id as a back-up
        val loadedCompetitionId = competition?.competitionId ?: output.competitionId
        val loadedCompetitionCode = competition?.competitionCode

        val userLogged = loginManagerProviderImpl.isLoggedIn()
        val deepLinksFilter = DeepLink.subTypes.map { it.name }.contains(deeplinkType)
        if (!userLogged && deeplinkType != null && deepLinksFilter) {
            // Only pushes carry a subtype, so a universal link never reaches this branch. A
            // logged-in user with the same push goes to playVideo instead.
            videoId?.apply {
                // This call passes the subtype but no title, competition code or phase. The
                // competition id still falls back to the output's id when the slug is unknown.
                videoOpener.openVideo(
                    competitionId = loadedCompetitionId,
                    videoId = this,
                    videoTitle = null,
                    subType = deeplinkType,
                )
            }
        } else {
            // The player gets the video id with the competition and phase of the link.
            videoId?.let {
                // This branch covers logged-in users, all universal links, and pushes whose
                // subtype is missing or not among DeepLink.subTypes. A null phase or code from an
                // unknown slug is passed on as it is.
                videoOpener.playVideo(
                    VideoParams(
                        competitionId = loadedCompetitionId,
                        competitionCode = loadedCompetitionCode,
                        videoId = it,
                        phase = phase,
                    ),
                )
            }
        }
    }
