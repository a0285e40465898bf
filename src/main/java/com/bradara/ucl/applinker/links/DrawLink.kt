package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.DrawDetailFragmentParams
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.draw.DrawDetailOpener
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
 * Opens the draw of the round that the link names, or else the closest draw of the season (id 117,
 * key DRAW).
 */
@Module
@InstallIn(SingletonComponent::class)
class DrawLink {

    /**
     * The repository is resolved here when the link is built; the action does not use it.
     */
    @Provides
    @IntoSet
    fun makeLink(
        navigator: Navigator,
        rsRepository: Lazy<RSRepository>,
        onboardingFlowManager: OnboardingFlowManager,
        drawDetailOpener: DrawDetailOpener,
    ): AppLink = AnyAppLink(
        order = 117,
        type = "DRAW",
        contentType = CoreContent.Type.DRAW,
        universalLinkPredicate = { universalLink ->
            universalLink.destination == "DRAW" &&
                universalLink.groupNameValues.containsKey("competitionSlug") &&
                universalLink.matchesSupportedSlug()
        },
        pushNotificationPredicate = { "DRAW" == it.type },
        rsRepository = rsRepository.get(),
    ) { output, _, replaceCurrent ->
        val competitionId = output.competitionId
        // Push payloads carry the round under "id", universal links under "roundId".
        val roundId = when (output) {
            is PushNotificationAppLinkerOutput -> output.link.data["id"]
            is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues["roundId"]
        }
        val seasonYear = when (output) {
            is PushNotificationAppLinkerOutput -> output.link.data["seasonYear"]
            is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues["seasonYear"]
        } ?: "current"

        // Home comes first, and only when the link replaced the current screen. The draw detail
        // always opens afterwards.
        if (replaceCurrent) navigator.navigateToContent(CoreContent.Type.HOME)
        onboardingFlowManager.setSkipped(true)

        // With a roundId, that round opens. Without one, the closest draw of the same season and
        // competition opens: roundId "7" and no seasonYear give Round("7", "current", competitionId).
        val drawDetailParams = if (roundId != null) {
            DrawDetailFragmentParams(round = DrawDetailFragmentParams.Round(roundId, seasonYear, competitionId))
        } else {
            DrawDetailFragmentParams(closestDraw = DrawDetailFragmentParams.ClosestDraw(seasonYear, competitionId))
        }
        drawDetailOpener.openDrawDetail(drawDetailParams)
    }
}
