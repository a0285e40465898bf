/*
 * Builds a handler that opens a poll from a push notification or a universal link, ignoring the
 * tracking params and the boolean flag. It reads a poll type and a phase from the link and marks
 * onboarding as skipped. It then maps the type to PollInfo.Type. Goal and player polls open the
 * gaming host with a per-competition game id and a bundle holding competitionId and phase. Team
 * polls prefer an article detail page and fall back to the gaming host.
 */
package com.bradara.ucl.applinker.links

import android.os.Bundle
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.pollgames.ui.models.PollInfo
import com.bradara.calmetra.gotw.GotwGameIds
import com.bradara.calmetra.potw.PotwGameIds
import com.bradara.calmetra.totw.TotwGameIds
import com.bradara.ucl.applinker.AppLinkerOutput
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import kotlin.Unit
import timber.log.Timber

/**
 * PollLink implementation
 * Handles opening goal and player of the week polls
 */
fun pollActionHandler(
    rsRepository: RSRepository,
    onboardingFlowManager: OnboardingFlowManager,
    gameOpener: GameOpener,
    articlePageOpener: ArticleDetailOpener
): (AppLinkerOutput, TrackingParams?, Boolean) -> Unit = { output, _, _ ->
    val pollType = when (output) {
        is PushNotificationAppLinkerOutput -> output.link.data["type"] as? String

        is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues["pollType"] as? String
    }?.replace("/", "")
    val competitionId = output.competitionId

    onboardingFlowManager.setSkipped(true)

    val phase = when (output) {
        is PushNotificationAppLinkerOutput -> output.link.data["phase"] as? String
        is UniversalLinkAppLinkerOutput -> {
            // Universal links carry a competition slug rather than a phase, so the phase is found
            // by a reverse lookup in the cached competition.
            val slug = output.universalLink.groupNameValues["competitionSlug"] as? String
            val competition =
                rsRepository.localDataSource.getCachedCompetitions().firstOrNull { comp ->
                    comp.competitionId == competitionId
                }

            // Returns the first phase whose slug list contains the link slug, e.g. {league: [a,
            // b], knockout: [c]} with slug c gives knockout; it is null if the competition isn't
            // cached, has no map or no slug matches.
            competition?.competitionSlugsByPhase?.keys?.firstOrNull { phase ->
                competition.competitionSlugsByPhase?.get(phase)
                    ?.any { phaseSlug -> phaseSlug == slug } == true
            }
        }
    }

    if (pollType != null) {
        // An empty competition id drops the link, even though onboarding was already marked
        // skipped above.
        if (competitionId.isNotEmpty()) {
            val pollInfoType = pollType.toPollInfoType()
            // Phase may be null here, and the bundle is handed on as it is.
            val bundle = Bundle().apply {
                putString("competitionId", competitionId)
                putString("phase", phase)
            }
            when (pollInfoType) {
                PollInfo.Type.GOT -> {
                    Timber.d("Opening $pollType from link")
                    // Game ids are resolved per competition, and every poll type passes the same
                    // true flag.
                    gameOpener.openGamingHost(GotwGameIds.forCompetition(competitionId), bundle, true)
                }

                PollInfo.Type.POTW -> {
                    Timber.d("Opening $pollType from link")
                    gameOpener.openGamingHost(PotwGameIds.forCompetition(competitionId), bundle, true)

                }

                PollInfo.Type.TOT -> {
                    Timber.d("Opening $pollType from link")
                    // For TOTW, we need to get the article and open the detail
                    val content =
                        rsRepository.getContent(CoreContent.Type.POLLGAMES, competitionId)

                    // Falls back to the gaming host when the content or its articleIdForTot is
                    // null.
                    content?.articleIdForTot?.let { articleId ->
                        // Open article detail for team voting
                        val params =
                            ArticleDetailParams.Builder()
                                .apply {
                                    this.articleId = articleId
                                    this.competitionId = competitionId
                                }
                                .build()
                        articlePageOpener.open(params)
                    } ?: run {
                        // Fallback to game host if article not available
                        gameOpener.openGamingHost(TotwGameIds.forCompetition(competitionId), bundle, true)
                    }
                }

                // Unrecognized type strings land here and open nothing.
                PollInfo.Type.UNKNOWN -> {
                    // Do nothing
                }
            }
        }
    }
}

// Helper function to map poll type strings to PollInfoType
@Suppress("CyclomaticComplexMethod")
private fun String.toPollInfoType(): PollInfo.Type {
    // Exact, case-sensitive match on the type after slashes were stripped, so a group value
    // /goal-of-the-round/ becomes goal-of-the-round and maps to GOT; the slug forms and the POLLS_
    // forms map onto the same three types.
    return when (this) {
        "player-of-the-week" -> PollInfo.Type.POTW
        "team-of-the-week" -> PollInfo.Type.TOT
        "goal-of-the-week" -> PollInfo.Type.GOT
        "player-of-the-round" -> PollInfo.Type.POTW
        "goal-of-the-round" -> PollInfo.Type.GOT
        "goal-of-the-tournament" -> PollInfo.Type.GOT
        "goal-of-the-day" -> PollInfo.Type.GOT
        "POLLS_GOTW" -> PollInfo.Type.GOT
        "POLLS_POTW" -> PollInfo.Type.POTW
        "POLLS_TOTW" -> PollInfo.Type.TOT
        else -> PollInfo.Type.UNKNOWN
    }
}
