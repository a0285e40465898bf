package com.bradara.feature.homefeed.presentation.services

import android.content.Context
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.ads.models.SRPSponsorConfigDataModelImpl
import com.bradara.feature.homefeed.presentation.utils.createArticleCard
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.homefeed.ui.models.SignupCardUiModel
import com.bradara.features.eidos.api.models.ContentTeaser
import kotlinx.coroutines.CoroutineScope

/**
 * The card of one feed item, in its relevancy competition (the selected competition when the item
 * names none); null for an item that gives no card.
 */
internal class HandleCardTeaserBlock(
    private val context: Context,
    private val teaser: FeedItemTeaser,
    private val owner: HomeFeedCardsUiService,
    private val teasers: List<FeedItemTeaser>,
) : suspend (CoroutineScope) -> HomeFeedCardUiModel? {
    override suspend fun invoke(scope: CoroutineScope): HomeFeedCardUiModel? = with(owner) {
        val competition = teaser.relevancyCompetitionCode
            ?.let { competitionGetterHelper.getCompetitionById(it) }
            ?: competitionSwitcher.getSelectedCompetition()
        val competitionId = competition.competitionId.orEmpty()
        val uiResources = uiResourcesProvider.get().getResourcesForCompetition(competitionId)
        val label = competitionLabel(competition, uiResources)
        when (teaser.type) {
            FeedItemTeaser.Type.ARTICLE -> (teaser.teaser as? ContentTeaser)?.createArticleCard(
                relevancyCompetition = competition,
                sponsorCongif = rsRepository.getSponsorConfig(CoreContent.Type.HOME, competitionId, null)
                    as? SRPSponsorConfigDataModelImpl,
                competitionLabelUiModel = label,
                uiResources = uiResources,
            )

            FeedItemTeaser.Type.SIGNUP -> SignupCardUiModel(competition)

            FeedItemTeaser.Type.MATCH -> teaser.teaser?.id?.takeIf { it.isNotEmpty() }?.let { matchId ->
                homeFeedConfig.loadMatchData(matchId)?.let { matchData ->
                    homeFeedConfig.loadMatchCardUiModel(
                        matchData = matchData,
                        competition = competition,
                        matchWrapperId = matchId,
                        feedItemTeasers = teasers,
                        label = label,
                        uiResources = uiResources,
                        selritiaPostsTracking = selritiaPostsTracking,
                    )
                }
            }

            else -> null
        }
    }
}
