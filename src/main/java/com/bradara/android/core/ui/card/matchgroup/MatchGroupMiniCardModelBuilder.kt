package com.bradara.android.core.ui.card.matchgroup

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.card.matchgroup.MiniCardArticleViewModelImpl
import com.bradara.android.core.component.ui.card.matchgroup.MiniCardMiniNotPlayingViewModelImpl
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.CardViewGroupStandingsMiniModel
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.tmp.TmpGroupStandingsTeaserWrapper
import com.bradara.android.core.ui.component.videocard.CardVideoViewModelImpl
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.eidos.video.data.toVideoAsset
import com.bradara.feature.homefeed.data.legacy.teasers.InjuriesTeaser
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.MatchGroupCardClickAction
import com.bradara.calmetra.quizcore.leaderboard.presentation.DispatchingLambda

/**
 * Builds mini-card models and appends them to a caller-owned list. A teaser of the wrong type or
 * payload adds nothing.
 */
object MatchGroupMiniCardModelBuilder {
    val supportedTypes = arrayOf(
        FeedItemTeaser.Type.LINEUP,
        FeedItemTeaser.Type.FORM_GUIDE,
        FeedItemTeaser.Type.HEAD_TO_HEAD,
        FeedItemTeaser.Type.GROUP_STANDINGS,
        FeedItemTeaser.Type.INJURIES_AND_SUSPENSIONS,
        FeedItemTeaser.Type.ARTICLE,
        FeedItemTeaser.Type.VIDEO,
    )

    /**
     * MATCH_STATS is listed here but not in supportedTypes, and no builder below handles it.
     */
    val contentTypes = arrayOf(
        FeedItemTeaser.Type.GROUP_STANDINGS,
        FeedItemTeaser.Type.ARTICLE,
        FeedItemTeaser.Type.VIDEO,
        FeedItemTeaser.Type.MATCH_STATS,
    )

    fun addInjuriesCard(
        items: ArrayList<Any>,
        isHomeTeam: Boolean,
        teaser: InjuriesTeaser,
        wrapper: MatchWrapper,
        index: Int
    ) {
        // index and the home or away side are passed on so a tap can identify which card was
        // chosen.
        val teamClickAction= MatchGroupCardClickAction(wrapper, isHomeTeam,index)
        val team = if (isHomeTeam) teaser.homeTeam else teaser.awayTeam
        // This is null when the teaser has no holder, and the null is passed to the card
        // unchanged.
        val injuredPlayers = if (isHomeTeam) teaser.holder?.homeInjuredPlayers else teaser.holder?.awayInjuredPlayers
        val injuriesAndSuspensionsModel =
            MiniCardMiniNotPlayingViewModelImpl(team, injuredPlayers, teamClickAction)
        items.add(injuriesAndSuspensionsModel)
    }

    fun addArticleCard(items: ArrayList<Any>, teaser: FeedItemTeaser) {
        // Calls with any other teaser type are ignored, so callers may pass every teaser through.
        if (teaser.type == FeedItemTeaser.Type.ARTICLE) {
            val contentTeaser = (teaser.teaser as? ContentTeaser) ?: return
            val competitionList = UefaCoreConfiguration.getInstance().repositories.competitionRepository.getCompetitions()
            val relevancyCompetitionCode = teaser.relevancyCompetitionCode
            // Falls back to the configured default competition when no code matches
            val competition: Competition = competitionList.firstOrNull {
                // The codes are compared case-insensitively, so "ucl" matches "UCL".
                it.competitionCode.equals(relevancyCompetitionCode, ignoreCase = true)
            } ?: UefaCoreConfiguration.getInstance().defaultCompetition
            // items.size is read before the add, so it equals the position the new card takes.
            // With 3 cards already present, it gets 3.
            val miniCardArticleViewModelImpl =
                MiniCardArticleViewModelImpl(
                    contentTeaser,
                    items.size,
                    competition.competitionId
                )
            items.add(miniCardArticleViewModelImpl)
        }
    }

    fun addGroupStandingsCard(
        items: ArrayList<Any>,
        teaser: FeedItemTeaser,
        wrapper: MatchWrapper,
        groupStandingFeatureFlag: Boolean
    ) {
        // Unlike the article and video builders, this does not check teaser.type. Only the payload
        // class and a non-null dataModel decide whether a card is added.
        val dataModel = (teaser.teaser as? TmpGroupStandingsTeaserWrapper)
            ?.dataModel ?: return
        val viewModel = CardViewGroupStandingsMiniModel(
            dataModel = dataModel,
            shouldNotShowBreadCumbs = groupStandingFeatureFlag,
            clickListener = DispatchingLambda(
                19,
                dataModel,
                items,
                wrapper
            )
        )
        items.add(viewModel)
    }

    fun addVideoCard(items: ArrayList<Any>, teaser: FeedItemTeaser) {
        if (teaser.type == FeedItemTeaser.Type.VIDEO) {
            val contentTeaser = (teaser.teaser as? ContentTeaser) ?: return
            // items.size is taken before the add, so it is the new card's own position in the
            // list.
            items.add(
                CardVideoViewModelImpl(
                    contentTeaser,
                    contentTeaser.toVideoAsset(null, null),
                    null,
                    null,
                    items.size,
                    false,
                )
            )
        }
    }

}
