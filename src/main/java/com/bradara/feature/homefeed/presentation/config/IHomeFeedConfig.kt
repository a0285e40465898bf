package com.bradara.feature.homefeed.presentation.config

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.eidos.tracking.SelritiaPostsTracking
import com.bradara.feature.homefeed.ui.models.HFMatchCardUiModel
import com.bradara.feature.match.ui.data.legacy.MatchDataModelImpl
import kotlinx.coroutines.flow.Flow

/**
 * What the home feed asks of the app: the match and all-matches cards (the app's match services
 * build them), the live match updates, the live blog post counters and the login page.
 */
interface IHomeFeedConfig {
    /** The all-matches card model for one ALL_MATCHES teaser of the feed, or null without matches. */
    suspend fun loadAllMatchesUiModel(teaser: FeedItemTeaser, teasers: List<FeedItemTeaser>): Any?

    /** The live match updates the match cards follow. */
    fun getMatchUnitFlow(): Flow<Any?>

    /** The simple match card for one match of the feed, with its mini cards from the feed's teasers. */
    suspend fun loadMatchCardUiModel(
        matchData: MatchDataModelImpl,
        competition: Competition,
        matchWrapperId: String?,
        feedItemTeasers: List<FeedItemTeaser>,
        label: CompetitionLabelUiModel?,
        uiResources: CoreUiResources,
        selritiaPostsTracking: SelritiaPostsTracking,
    ): HFMatchCardUiModel.HFSimpleMatchCardUiModel?

    /** The match's data, or null when the data source has no such match. */
    suspend fun loadMatchData(matchId: String): MatchDataModelImpl?

    fun openLoginPage(type: LoginType, regCampaignConstants: RegCampaignConstants)

    /**
     * Live blog post counters: follow the live blog of each upcoming or finished match card (the
     * match models hold no live blog id: the app finds the match's live blog itself)...
     */
    fun updatePollingForSelriTiaCounter(matchId: String)

    /** ...or stop when the feed has no such card. */
    fun stopPollingForSelriTiaCounter()
}
