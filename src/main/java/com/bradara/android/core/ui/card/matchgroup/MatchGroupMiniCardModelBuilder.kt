/*
 * Turns a match's sub-card teasers into mini-card view models and appends them to a mutable list
 * that the caller owns. Each `add` function either appends one model or returns with the list
 * unchanged when the teaser's type or payload does not fit, except `addInjuriesCard`, which always
 * appends. The article and video models receive `items.size` taken before the append, so the order
 * of calls fixes their positions. The injuries and standings click actions first record a click
 * through `CardClickTracker` and then open the match group details through the configured opener.
 */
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
import com.bradara.android.core.util.CardTrackingModelFactory
import com.bradara.feature.core.tracking.TrackingNamingHelper
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel

object MatchGroupMiniCardModelBuilder {
    /**
     * The sub-card types of an upcoming match's card.
     */
    val upcomingSubCardTypes = arrayOf(
        FeedItemTeaser.Type.LINEUP,
        FeedItemTeaser.Type.FORM_GUIDE,
        FeedItemTeaser.Type.HEAD_TO_HEAD,
        FeedItemTeaser.Type.GROUP_STANDINGS,
        FeedItemTeaser.Type.INJURIES_AND_SUSPENSIONS,
        FeedItemTeaser.Type.ARTICLE,
        FeedItemTeaser.Type.VIDEO,
    )

    /**
     * The sub-card types of a finished match's card. MATCH_STATS is listed here but not in
     * upcomingSubCardTypes, and no builder below handles it.
     */
    val finishedSubCardTypes = arrayOf(
        FeedItemTeaser.Type.GROUP_STANDINGS,
        FeedItemTeaser.Type.ARTICLE,
        FeedItemTeaser.Type.VIDEO,
        FeedItemTeaser.Type.MATCH_STATS,
    )

    /**
     * Called once per side. `isHomeTeam` picks the team, its injured players and the tracking
     * variant, while `index` is used only for tracking.
     */
    fun addInjuriesCard(
        items: MutableList<Any>,
        isHomeTeam: Boolean,
        teaser: InjuriesTeaser,
        wrapper: MatchWrapper,
        index: Int
    ) {
        // The lambda is only stored here. It reads `wrapper.matchData` and the competition when
        // the card is clicked, not when the card is built.
        val teamClickAction = {
            val match = wrapper.matchData
            val tracking = CardTrackingModel.Builder(
                "Suspensions - " + TrackingNamingHelper.buildMatchName(match.homeTeam.internationalName, match.awayTeam.internationalName, "-"),
                "match grouped mini card",
                CardTrackingModelFactory.competition.competitionId.orEmpty(),
            ).apply {
                itemId = match.id
                // The variant tells apart the home and away cards, which share the same match id
                // as `itemId`.
                variant = if (isHomeTeam) "home" else "away"
                // `this.index` is the builder's property, which the function's `index` parameter
                // shadows, so the parameter's value is copied onto the builder.
                this.index = index
            }.build()
            CardClickTracker.trackCardClick(tracking)
            // The match group details open on the not-playing (injuries) page after tracking.
            UefaCoreConfiguration.getInstance().openers.matchGroupDetailOpener.openTimeline(wrapper.toMatchGroupDetailsArgs())
        }
        val team = if (isHomeTeam) teaser.homeTeam else teaser.awayTeam
        // The holder may be null, in which case null is passed on as the injured players list.
        val injuredPlayers = if (isHomeTeam) teaser.holder?.getHomeInjuredPlayers() else teaser.holder?.getAwayInjuredPlayers()
        val injuriesAndSuspensionsModel =
            MiniCardMiniNotPlayingViewModelImpl(team, injuredPlayers, teamClickAction)
        items.add(injuriesAndSuspensionsModel)
    }

    fun addArticleCard(items: MutableList<Any>, teaser: FeedItemTeaser) {
        // Teasers of any other type, or whose payload is not a `ContentTeaser`, leave the list
        // untouched.
        if (teaser.type == FeedItemTeaser.Type.ARTICLE) {
            val contentTeaser = (teaser.teaser as? ContentTeaser) ?: return
            val competitionList = UefaCoreConfiguration.getInstance().rsRepository.getCompetitionsMap().values
            val relevancyCompetitionCode = teaser.relevancyCompetitionCode
            // Falls back to the configured default competition when no code matches
            val competition: Competition = competitionList.firstOrNull {
                // The match ignores case, so a relevancy code "abc" finds a competition coded
                // "ABC". A null code does not match any non-null competition code, so the fallback
                // is used.
                it.competitionCode.equals(relevancyCompetitionCode, ignoreCase = true)
            } ?: UefaCoreConfiguration.getInstance().distributionFallbackCompetition
            // `items.size` is read before the add, so it equals this card's position. For example,
            // a list that already holds 2 models gives this card index 2.
            val miniCardArticleViewModelImpl =
                MiniCardArticleViewModelImpl(
                    contentTeaser,
                    items.size,
                    competition.competitionId
                )
            items.add(miniCardArticleViewModelImpl)
        }
    }

    /**
     * Unlike the article and video builders, this one does not check the teaser type. It returns
     * only when the payload is not a `TmpGroupStandingsTeaserWrapper` or its standings are null.
     */
    fun addGroupStandingsCard(
        items: MutableList<Any>,
        teaser: FeedItemTeaser,
        wrapper: MatchWrapper,
        groupStandingFeatureFlag: Boolean
    ) {
        val dataModel = (teaser.teaser as? TmpGroupStandingsTeaserWrapper)
            ?.standings ?: return
        val viewModel = CardViewGroupStandingsMiniModel(
            dataModel,
            groupStandingFeatureFlag,
        ) {
            val tracking = CardTrackingModel.Builder(
                "Standings - " + dataModel.groupInternationalName,
                "match grouped mini card",
                CardTrackingModelFactory.competition.competitionId.orEmpty(),
            ).apply {
                itemId = dataModel.groupId
            }.build()
            CardClickTracker.trackCardClick(tracking)
            // openTab opens the group's standings page of the match group details.
            UefaCoreConfiguration.getInstance().openers.matchGroupDetailOpener.openTab(dataModel.groupId, wrapper.toMatchGroupDetailsArgs())
        }
        items.add(viewModel)
    }

    /**
     * Like the article card, this appends only for VIDEO teasers that carry a `ContentTeaser`, and
     * it passes `items.size` as the card's position.
     */
    fun addVideoCard(items: MutableList<Any>, teaser: FeedItemTeaser) {
        if (teaser.type == FeedItemTeaser.Type.VIDEO) {
            val contentTeaser = (teaser.teaser as? ContentTeaser) ?: return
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
