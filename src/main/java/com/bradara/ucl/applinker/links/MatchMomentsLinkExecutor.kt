package com.bradara.ucl.applinker.links

import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.ucl.applinker.AppLinkerOutput
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import dagger.Lazy

/**
 * The MATCH_MOMENTS link's action: plays the playlist of the moments' video type (the universal link's "type" group,
 * the push's subtype) in the competition and phase of the link's slug, starting at the video that the link names, as
 * VideoLink's action plays one video.
 */
class MatchMomentsLinkExecutor(
    private val videosOpener: VideosOpener,
    private val onboardingFlowManager: OnboardingFlowManager,
    private val rsRepository: Lazy<RSRepository>,
) : (AppLinkerOutput, TrackingParams?, Boolean) -> Unit {

    override fun invoke(output: AppLinkerOutput, params: TrackingParams?, replaceCurrent: Boolean) {
        onboardingFlowManager.setSkipped(true)
        // A push's "type" is its link type, so the push names the moments' video type in its subtype.
        val videoType = when (output) {
            is PushNotificationAppLinkerOutput -> output.link.subType
            is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues["type"]
        }
        val videoId = when (output) {
            is PushNotificationAppLinkerOutput -> output.link.data["id"]
            is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues["videoId"]
        }
        val competitionSlug = when (output) {
            is PushNotificationAppLinkerOutput -> output.link.data["competitionSlug"]
            is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues["competitionSlug"]
        }
        val phase = competitionSlug?.let { rsRepository.get().getPhaseBySlug(it) }
        val competition = competitionSlug?.let { rsRepository.get().getCompetitionBySlug(it) }
        // With no video type the player has no playlist to load, so nothing opens.
        videoType?.let {
            videosOpener.playVideo(
                VideoParams(
                    competitionId = competition?.competitionId ?: output.competitionId,
                    competitionCode = competition?.competitionCode,
                    phase = phase,
                    matchMomentsVideoId = videoId,
                    playlistSubType = it,
                ),
            )
        }
    }
}
