/*
 * Routes two-argument home feed callbacks by a case index fixed at construction. Indices 0 and 1
 * both pass an all-matches card and its page number to `onAllMatchesCardPageChanged`. Index 2
 * records a carousel swipe. Any other index handles a tap on a hero item's metadata. That path
 * reads the current header state, finds the hero item and its metadata entry, and reports the tap
 * through `HeroTracker`. It then opens an article, match or video through `cardsOpenersService`,
 * or a web link through `linkNavigationHandler`.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.android.videoplayer.model.PlaylistType
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.core.tracking.SwipeTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.hero.HeroTracker
import com.bradara.feature.homefeed.presentation.models.HeroMetaData
import com.bradara.feature.homefeed.presentation.models.HomeFeedVideoHeroItemModel
import com.bradara.feature.homefeed.presentation.utils.toActionLabel
import com.bradara.feature.match.ui.match.allmatchescard.model.AllMatchesCardUiModel

/** Two-argument home feed callbacks; [caseIndex] selects the action. */
class HomeFeedInteractionHandler(
    private val viewModel: HomeFeedV2ViewModel,
    private val caseIndex: Int,
) : Function2<Any?, Any?, Unit> {

    override operator fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            0 -> {
                // p1 must be the card and p2 the page index; either cast throws if the types are
                // swapped.
                viewModel.onAllMatchesCardPageChanged(p1 as AllMatchesCardUiModel, p2 as Int)
            }
            1 -> {
                viewModel.onAllMatchesCardPageChanged(p1 as AllMatchesCardUiModel, p2 as Int)
            }
            // p1 is the competition id and p2 the group name. For a group named "A" the label is
            // "Swipe - A", used both as the label and as the "interaction" value.
            2 -> {
                val competitionId = p1 as String
                val groupName = p2 as String
                val label = "Swipe - $groupName"
                GlobalTrackerHelper.Swipe.track(
                    SwipeTrackingDefinition(
                        "swipe_carousel",
                        label,
                        competitionId,
                        mapOf("interaction" to label),
                    )
                )
            }
            else -> {
                // p1 indexes the hero items, and p2 indexes that item's metadata list.
                val positionInList = p1 as Int
                val p = p2 as Int
                val openers = viewModel.cardsOpenersService
                // The state is read once, so the bounds check and the lookups below all see the
                // same snapshot.
                val stateValue = viewModel.mutableHeaderState.value
                // A position past the end is ignored. For example, with 3 hero items lastIndex is
                // 2, so position 3 does nothing.
                if (positionInList <= stateValue.heroItems.lastIndex) {
                    val heroItem = stateValue.heroItems[positionInList]
                    // `heroMetaData` may be null or lack this item's id, and p may be out of
                    // range. Each case gives null metadata, and then neither tracking nor
                    // navigation happens.
                    val list = stateValue.heroMetaData?.get(heroItem.id)
                    val metaData = list?.getOrNull(p)

                    if (metaData != null) {
                        val competitionId = viewModel.currentCompetitionId()
                        // Tracking comes before navigation. The media type is "video" only for
                        // `HomeFeedVideoHeroItemModel`, and the label is dropped for match
                        // actions.
                        HeroTracker.trackHeroClick(
                            heroItem.id,
                            metaData.actionType.toActionLabel(),
                            heroItem.title.orEmpty(),
                            competitionId,
                            if (heroItem is HomeFeedVideoHeroItemModel) "video" else "image",
                            if (metaData.actionType == HeroMetaData.ActionType.MATCH) null
                            else metaData.label,
                            metaData.extra,
                        )

                        // Action types not listed here are tracked but do not navigate.
                        when (metaData.actionType) {
                            HeroMetaData.ActionType.ARTICLE -> {
                                openers.articleDetailOpener.openArticleDetail(
                                    ArticleDetailParams.Builder().apply {
                                        // For an article action, the metadata `id` is the article
                                        // id.
                                        this.articleId = metaData.id
                                        this.competitionId = viewModel.currentCompetitionId()
                                    }.build()
                                )
                            }
                            HeroMetaData.ActionType.MATCH -> {
                                // A match action with a null `matchId` is tracked but opens
                                // nothing.
                                metaData.matchId?.let { matchId ->
                                    openers.matchDetailOpener.openMatchDetail(
                                        MatchDetailOpenerData(
                                            matchId = matchId,
                                            competitionId = viewModel.currentCompetitionId(),
                                            hasBottomNavigation = true,
                                        )
                                    )
                                }
                            }
                            HeroMetaData.ActionType.VIDEO -> {
                                // The metadata `id` is the video id and the hero title is the
                                // video title. The four optional arguments are null, and the
                                // playlist type is fixed to SPONSORED.
                                openers.openVideo(
                                    metaData.id,
                                    heroItem.title.orEmpty(),
                                    viewModel.currentCompetitionId(),
                                    null,
                                    null,
                                    null,
                                    null,
                                    PlaylistType.SPONSORED,
                                )
                            }
                            HeroMetaData.ActionType.WEBPAGE -> {
                                // For a web page, the metadata `id` is the link itself, and no
                                // tracking params are passed.
                                viewModel.linkNavigationHandler.navigateToLink(metaData.id, null)
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }
}
