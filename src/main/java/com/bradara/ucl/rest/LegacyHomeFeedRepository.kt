/*
 * Fills home feed teasers with loaded data, in two paths. handleFeedItemSubCards loads the
 * sub-cards of one feed item: form guide, injuries, standings and head-to-head. The all-matches
 * card path starts at loadMatchesForMatchdays or loadMatchesForGivenRound and runs through
 * loadMatchRelatedArticles. When the round has an id, it continues through
 * loadBroadcastersForAllMatchesByRound, loadSelriTiaInfo and loadSuspensionsAndInjuries. Teasers
 * and the shared teasers list are changed in place: new data is written into existing teaser
 * objects or swapped into their teaser field, and the same list is passed along and returned.
 */
package com.bradara.ucl.rest

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.standings.IGroupStandingsDataModelImpl
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.contentprovider.EidosEditorialContentProvider
import com.bradara.android.core.rest.model.MatchArticleTeaser
import com.bradara.android.core.rest.service.MatchQuery
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.tmp.TmpAllMatcherCardWrapper
import com.bradara.android.core.tmp.TmpGroupStandingsTeaserWrapper
import com.bradara.android.core.tmp.TmpHeadToHeadTeaserWrapper
import com.bradara.android.core.ui.allmatches.BaseAllMatchesWrapper
import com.bradara.android.core.ui.card.headtohead.HeadToHeadViewModelImpl
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.common.datamodels.standings.FootnoteTextWithLink
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.homefeed.data.legacy.teasers.FormGuideTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.HeadToHeadTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.InjuriesHolderImpl
import com.bradara.feature.homefeed.data.legacy.teasers.InjuriesTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.MatchdayTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.RelevancyGroupStandingsTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.RoundTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.teamApiModelToDetailArgs
import com.bradara.feature.match.ui.data.legacy.RoundModeTypeModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.data.model.GroupStandingsWithFormGuide
import com.bradara.feature.standings.data.repository.StandingsRepository
import com.bradara.feature.standings.data.repository.getStandingsFootnote
import com.bradara.feature.standings.data.repository.getStandingsLegendFootnote
import com.bradara.feature.standings.data.repository.isRankingDisplayed
import com.bradara.feature.standings.data.repository.isStandingsEnabled
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.features.broadcasters.repository.BroadcasterRepository
import com.bradara.features.datacard.components.HeadToHeadUiConfig
import com.bradara.features.datacard.data.DataCardRepository
import com.bradara.features.datacard.data.formguide.FormGuideUIConfig
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.features.playerstatus.model.PlayerStatusModel
import com.bradara.features.playerstatus.repository.PlayerStatusDataSource
import com.bradara.features.stats.competition.repository.CompetitionStatsRepository
import dagger.Lazy
import javax.inject.Inject

/**
 * Utils methods for loading home wall from content
 */
@Deprecated("""this repository contains ACME logic customization, ACME specific features may be partially revealed in shared modules""")
internal class LegacyHomeFeedRepository @Inject constructor(
    private val settingsHelper: SettingsHelperV2,
    private val matchMapper: MatchUnitCompositionMapper,
    private val followedTeamsController: FollowedTeamsController,
    val matchPollService: MatchPollingService,
    private val rsRepository: RSRepository,
    private val matchService: MatchService,
    private val dataCardRepository: DataCardRepository,
    private val eidosEditorialContentProvider: Lazy<EidosEditorialContentProvider>,
    private val standingsRepository: Lazy<StandingsRepository>,
    private val competitionSwitcher: CompetitionSwitcher,
    private val competitionStructureRepository: CompetitionStructureRepository,
    private val broadcastersRepository: BroadcasterRepository,
    private val playerStatusDataSource: PlayerStatusDataSource,
    private val compStatsRepository: CompetitionStatsRepository
) {

    /**
     * Load data for home wall subcards and post process them.
     * Currently supported: Form Guide, Injuries and suspensions, Group standing and Head to head teasers
     * Returns same item that was given in attribute with updated data.
     */
    suspend fun handleFeedItemSubCards(
        feedItemTeaser: FeedItemTeaser,
        loadAllStandings: Boolean
    ): FeedItemTeaser {
        val subCards = feedItemTeaser.subCards
        // A missing or empty sub-card list returns the item unchanged and starts no loads.
        if (subCards.isNullOrEmpty()) return feedItemTeaser

        // load form guide data for supported sub-card
        subCards.firstOrNull { it.type == FeedItemTeaser.Type.FORM_GUIDE }?.let {
            // Only the first sub-card of each type is loaded, and the four loads run one after
            // another in this order. The cast is unchecked, so a FORM_GUIDE sub-card carrying
            // another teaser class throws ClassCastException.
            loadFormGuide(it.teaser as FormGuideTeaser)
        }

        // load injury data for supported sub-card
        feedItemTeaser.subCards
            ?.firstOrNull { it.type == FeedItemTeaser.Type.INJURIES_AND_SUSPENSIONS }
            ?.let {
                // As with the form guide, the cast throws if the INJURIES_AND_SUSPENSIONS sub-card
                // does not hold an InjuriesTeaser.
                loadInjuriesAndSuspensions(it.teaser as InjuriesTeaser)
            }

        // load standings sub card data
        feedItemTeaser.subCards
            ?.firstOrNull { it.type == FeedItemTeaser.Type.GROUP_STANDINGS }
            ?.let {
                // The returned teaser is not used here. Only the in-place change to the standings
                // sub-card's teaser takes effect.
                loadStandings(it, feedItemTeaser, loadAllStandings)
            }
        // load head to head sub card data
        feedItemTeaser.subCards
            ?.firstOrNull { it.type == FeedItemTeaser.Type.HEAD_TO_HEAD }
            ?.let {
                // Does nothing unless the parent item's teaser is a MatchWrapper, because
                // loadHeadToHead checks that first.
                loadHeadToHead(it, feedItemTeaser)
            }

        // Returns the same instance that was passed in, now carrying the loaded sub-card data.
        return feedItemTeaser
    }

    /**
     * Loads and assigns viewmodel for head to head card.
     */
    suspend fun loadHeadToHead(headToHeadItem: FeedItemTeaser, matchItem: FeedItemTeaser)= (matchItem.teaser as? MatchWrapper)?.let { matchWrapper ->
        val headToHeadDetails = headToHeadItem.teaser as HeadToHeadTeaser
        // The configured head-to-head teams for the match's competition supply the list of
        // competition ids for the stats request. Entries with a null competitionId are dropped.
        val headToHeadTeams = SettingsHelper.getHeadToHeadTeams(matchWrapper.matchData.competitionId)
        val selectedCompetitionId = competitionSwitcher.selectedCompetition.competitionId.orEmpty()
        val config = HeadToHeadUiConfig(true, true, true)
        // If no stats are returned, the whole call yields null and the sub-card keeps its
        // HeadToHeadTeaser. The repository's parameters are (competition ids, optional field,
        // home team id, away team id).
        compStatsRepository.loadTeamStatisticHeadToHead(
            ArrayList(headToHeadTeams.mapNotNull { it.competitionId }),
            StatsRequestOptionalField.TEAM,
            headToHeadDetails.homeTeam.id,
            headToHeadDetails.awayTeam.id
        )?.let { h2hStats ->
            val homeTeamArgs = headToHeadDetails.homeTeam
            val awayTeamArgs = headToHeadDetails.awayTeam
            // The view model combines both teams' detail args with the loaded stats and the
            // currently selected competition id.
            val viewModel = HeadToHeadViewModelImpl.create(
                homeTeamArgs.teamApiModelToDetailArgs(),
                awayTeamArgs.teamApiModelToDetailArgs(),
                h2hStats,
                selectedCompetitionId,
                config
            )
            // Replaces the sub-card's HeadToHeadTeaser with a wrapper that keeps the same match id
            // and teams and holds the new view model.
            headToHeadItem.teaser = TmpHeadToHeadTeaserWrapper(
                headToHeadDetails.matchId,
                headToHeadDetails.homeTeam,
                headToHeadDetails.awayTeam
            ).apply { this.viewModel = viewModel }
            // The whole expression yields matchItem when stats were loaded. It yields null when
            // matchItem is not a MatchWrapper or no stats came back.
            matchItem
        }
    }

    /**
     * Loads player status for injury map card
     */
    suspend fun loadInjuriesAndSuspensions(injuriesTeaser: InjuriesTeaser) {
        // Loads statuses for both teams of the teaser's match in one call.
        val matchPlayerInjuries = injuriesTeaser.run {
            playerStatusDataSource.loadMatchPlayerStatus(
                matchId,
                homeTeam.id,
                awayTeam.id,
                false
            )
        }

        // Only PlayerStatusModel entries are kept, and other element types in the response are
        // dropped.
        val homeTeamPlayerStatuses = matchPlayerInjuries.homeTeam?.filterIsInstance<PlayerStatusModel>()
        val awayTeamPlayerStatuses = matchPlayerInjuries.awayTeam?.filterIsInstance<PlayerStatusModel>()

        // If either side's list is null, the existing holder is left untouched. Empty lists still
        // pass this check.
        if (homeTeamPlayerStatuses == null || awayTeamPlayerStatuses == null) return
        // create may return null, in which case the holder is also left as it was.
        InjuriesHolderImpl.create(
            injuriesTeaser.matchId,
            injuriesTeaser.homeTeam.teamApiModelToDetailArgs(),
            injuriesTeaser.awayTeam.teamApiModelToDetailArgs(),
            homeTeamPlayerStatuses,
            awayTeamPlayerStatuses,
            true
        )?.let {
            injuriesTeaser.holder = it
        }
    }

    /**
     * Load form guide data and assigns it to given teaser
     */
    suspend fun loadFormGuide(formGuideTeaser: FormGuideTeaser) {
        formGuideTeaser.run {
            // The season year and phase are taken from the home team only, and the competition id
            // from the teaser.
            dataCardRepository.loadMatchFormGuide(
                matchId,
                homeTeam.id,
                awayTeam.id,
                FormGuideUIConfig(),
                competitionId,
                homeTeam.seasonYear,
                homeTeam.phase,
                5
            )?.also {
                // The teaser's form guide is only overwritten when the repository returns data, so
                // a failed load keeps any previous value.
                matchFormGuide = it
            }
        }
    }


    /**
     * Load or use given standings data and assigns it to given groupTeaser
     * Returns updated matchTeaser
     */
    suspend fun loadStandings(
        groupTeaser: FeedItemTeaser,
        matchTeaser: FeedItemTeaser,
        allStandings: Boolean
    ): FeedItemTeaser {
        // Unchecked cast, so this throws if the standings sub-card holds another teaser class.
        val relevantGroupTeaser = groupTeaser.teaser as RelevancyGroupStandingsTeaser
        val competitionId = competitionSwitcher.selectedCompetition.competitionId.orEmpty()

        // Followed team ids and the remote-settings flags and footnotes are all read for the
        // currently selected competition, not the match's competition.
        val config = GroupStandingsDataModelConfig(
            followedTeamsController.getFollowedTeamIds(),
            isRankingEnabled = rsRepository.isRankingDisplayed(competitionId),
            isStandingsEnabled = rsRepository.isStandingsEnabled(competitionId),
            footnoteText = rsRepository.getStandingsFootnote(competitionId),
            footnoteTextWithLink = FootnoteTextWithLink.from(
                rsRepository.getStandingsLegendFootnote(
                    competitionId
                )
            )
        )

        // The structure model is always fetched, but its season year is only used in the
        // all-standings branch.
        val structureModel = competitionStructureRepository.getStructureModel(competitionId)
        val seasonKey = structureModel.seasonYear

        // Without allStandings, one group is loaded by the teaser's groupId, using the teaser's
        // competition or the selected one. With allStandings, the current phase of the match's
        // competition is loaded for the season, and only its first group is used.
        val standings = if (!allStandings) {
            standingsRepository.get()
                .loadStandingsForGroup(
                    groupId = relevantGroupTeaser.groupId,
                    competitionId = relevantGroupTeaser.competitionId ?: competitionId
                )
        } else {
            val actualCompetitionId = matchTeaser.teaser?.competitionId ?: competitionId
            standingsRepository.get().loadStandings(
                competitionId = actualCompetitionId,
                phase = STANDINGS_CURRENT_PHASE,
                season = seasonKey
            ).firstOrNull()
        }

        // If the teaser is not a MatchWrapper, both ids are null and teamIds is empty.
        val homeTeamId = ((matchTeaser.teaser as? MatchWrapper)?.matchData?.homeTeam?.id)
        val awayTeamId = ((matchTeaser.teaser as? MatchWrapper)?.matchData?.awayTeam?.id)
        val teamIds = setOfNotNull(homeTeamId, awayTeamId)
        // Non-team rows are always removed. Team rows are kept only for the two match teams. For
        // example, with home id 50 and away id 52, a group of four keeps two rows. When teamIds is
        // empty, every team row is kept.
        return standings?.let {
            val standingsModel = IGroupStandingsDataModelImpl.createFromGroupStandings(
                it,
                config,
                null,
                rsRepository::getTeamsBadgeUrl,
                false
            )?.let { groupStandingsModel ->
                groupStandingsModel.copy(
                    standings = groupStandingsModel.standings.filter { it is StandingsTeamRowDataModel}.filterIsInstance(
                        StandingsTeamRowDataModel::class.java
                    ).filter { standingsTeamRowDataModel ->
                        if (teamIds.isEmpty()) true
                        else {
                            teamIds.contains(standingsTeamRowDataModel.teamId)
                        }
                    }.toCollection(ArrayList())
                )
            }
            // A parent of type GROUP_STANDINGS gets a fresh FeedItemTeaser wrapping the model, and
            // groupTeaser is left untouched.
            standingsModel?.let { iGroupStandingsDataModel ->
                if (matchTeaser.type == FeedItemTeaser.Type.GROUP_STANDINGS) {
                    FeedItemTeaser.create(
                        matchTeaser.type,
                        iGroupStandingsDataModel,
                        matchTeaser.subType
                    )
                } else {
                    // For any other parent type, the standings sub-card's teaser is replaced by a
                    // wrapper holding the model, and the parent is returned unchanged.
                    groupTeaser.teaser = TmpGroupStandingsTeaserWrapper().also {
                        it.standings = iGroupStandingsDataModel
                    }
                    // If the standings or the built model are null, matchTeaser is returned and
                    // nothing is changed.
                    matchTeaser
                }
            }
        } ?: matchTeaser
    }

    /**
     * Load articles data for matches added in wrapper and assign them to the matches
     */
    suspend fun loadMatchRelatedArticles(
        typeAllMatchTeaser: FeedItemTeaser,
        wrapper: TmpAllMatcherCardWrapper,
        matches: List<MatchWrapper>,
        teasers: MutableList<FeedItemTeaser>
    ): List<FeedItemTeaser>? {
        // loadMatchRelatedArticles assign wrapper to main featured teaser,
        // handles all match creation from wrapper and assign all match wrapper
        wrapper.allMatchesWrapper = BaseAllMatchesWrapper(
            matches,
            wrapper.teaser.round.displayName,
            settingsHelper,
            matchMapper
        )
        // The wrapper is attached before articles are requested, so the card keeps its all-matches
        // data even when the article load returns null.
        typeAllMatchTeaser.teaser = wrapper

        // A null result skips the article assignment entirely, so existing relatedArticle values
        // stay.
        eidosEditorialContentProvider.get().loadMatchRelatedArticles(
            matches,

        )?.let { matchArticles ->
            if (matchArticles.isNotEmpty()) {
                // Only MatchArticleTeaser entries are kept, keyed by their match id. With
                // duplicate ids, associate keeps the last one.
                matchArticles
                    .mapNotNull {
                        val articleTeaser = it.teaser
                        if (articleTeaser is MatchArticleTeaser) {
                            return@mapNotNull articleTeaser.match.matchData.id to (it.teaser as ContentTeaser)
                        }
                        return@mapNotNull null
                    }
                    .associate { it }
            } else {
                // An empty article list still reaches the next step and sets every match's
                // relatedArticle to null.
                emptyMap()
            }
        }?.let { articlesByMatchId ->
            val matchWrapper = wrapper.allMatchesWrapper
            // Articles are assigned to the matches held in the wrapper's days, not to the matches
            // parameter.
            if (matchWrapper != null) {
                matchWrapper.days
                    .flatMap { it.matches }
                    .forEach { m ->
                        m.relatedArticle = articlesByMatchId[m.matchData.id]
                    }
            }
            typeAllMatchTeaser.teaser = wrapper
        }
        // A round without an id ends the chain here, so broadcasters, live info and injury holders
        // are not loaded.
        val wrapperRoundId = wrapper.teaser.round.id
        wrapperRoundId?.also { roundId ->
            loadBroadcastersForAllMatchesByRound(roundId, matches, teasers)
        }
        // The same list is returned, already changed by the later steps of the chain.
        return teasers
    }

    suspend fun loadBroadcastersForAllMatchesByRound(roundId: String, matches: List<MatchWrapper>, teasers: MutableList<FeedItemTeaser>): List<FeedItemTeaser>? {
        // A null or empty broadcaster result leaves all matches as they were, and the chain still
        // continues.
        broadcastersRepository.loadBroadcastersByRound(roundId)?.takeIf {
            it.isNotEmpty()
        }?.let { broadcasterCollectionModels ->
            matches.forEach {
                // Uses the first model whose matchId matches. A match with no model, or with null
                // broadcasters, keeps its current broadcasters.
                val broadcasters = broadcasterCollectionModels.find { model ->
                    model.matchId == it.matchData.id
                }?.broadcasters
                if (broadcasters != null)
                    it.broadcasters = broadcasters
            }
        }
        // Continues the chain with the same list whatever the broadcaster outcome was.
        return loadSelriTiaInfo(teasers)
    }

    suspend fun loadSelriTiaInfo(teasers: MutableList<FeedItemTeaser>): List<FeedItemTeaser> {
        // Only MATCH teasers are used. If there are none, no live info is requested.
        val liveMatches =
            teasers.filterNotNull().filter { it.type == FeedItemTeaser.Type.MATCH }
        if (liveMatches.isNotEmpty()) {
            // Match wrappers are put into a set, so duplicates by equality are sent once.
            val matches =
                liveMatches.mapNotNull {
                    val teaser = it.teaser
                    if (teaser is MatchWrapper) {
                        teaser
                    } else {
                        null
                    }
                }.toHashSet()
            // The provider comes from the global core configuration singleton, not from this
            // class's injected dependencies.
            val selriTiaContentProvider = UefaCoreConfiguration.getInstance().selriTiaProvider
            // Requested for the current app language.
            val liveBlogs =
                selriTiaContentProvider.loadActiveSelriTiaInfos(LanguageHelper.getCurrentLanguageString(), matches)
            // An empty result leaves existing selriTiaInfo as it is. Otherwise matches absent from
            // the map are set to null.
            if (liveBlogs.isNotEmpty()) liveMatches.forEach {
                val teaser = it.teaser
                if (teaser is MatchWrapper) {
                    teaser.selriTiaInfo = liveBlogs[teaser.matchData.id]
                }
            }
        }
        // Continues the chain with the same list.
        return loadSuspensionsAndInjuries(teasers)
    }

    suspend fun loadSuspensionsAndInjuries(teasers: MutableList<FeedItemTeaser>): MutableList<FeedItemTeaser> {
        // filter makes a separate list, so removing from teasers inside the loop does not disturb
        // the iteration.
        val injuryTeasers = teasers.filter { it.type == FeedItemTeaser.Type.INJURIES_AND_SUSPENSIONS }
        injuryTeasers.forEach {
            val injuriesTeaser = it.teaser as InjuriesTeaser
            val matchPlayerInjuries = injuriesTeaser.run {
                // One status request is made per injuries teaser, in sequence.
                playerStatusDataSource.loadMatchPlayerStatus(
                    matchId,
                    homeTeam.id,
                    awayTeam.id,
                    false
                )
            }
            val homeTeamPlayerStatuses = matchPlayerInjuries.homeTeam?.filterIsInstance<PlayerStatusModel>()
            val awayTeamPlayerStatuses = matchPlayerInjuries.awayTeam?.filterIsInstance<PlayerStatusModel>()
            // No holder is built when either side's list is null, and create may also return null.
            val injuriesHolder = if (homeTeamPlayerStatuses == null || awayTeamPlayerStatuses == null) {
                null
            } else {
                injuriesTeaser.run {
                    InjuriesHolderImpl.create(
                        matchId,
                        homeTeam.teamApiModelToDetailArgs(),
                        awayTeam.teamApiModelToDetailArgs(),
                        homeTeamPlayerStatuses,
                        awayTeamPlayerStatuses,
                        true
                    )
                }
            }
            if (injuriesHolder != null) {
                injuriesTeaser.holder = injuriesHolder
            } else {
                // An injuries teaser without a holder is removed from the feed, not shown empty.
                // remove drops the first equal element.
                teasers.remove(it)
            }
        }
        return teasers
    }

    suspend fun loadMatchesForMatchdays(
        fields: String,
        teasers: ArrayList<FeedItemTeaser>,
        featuredTeaser: FeedItemTeaser,
        wrapper: TmpAllMatcherCardWrapper,
        teaser: List<MatchdayTeaser>
    ): List<FeedItemTeaser>?  {
        // Matchdays without an id are dropped.
        val matchdayIds = teaser.mapNotNull { it.id }
        val matchQuery = MatchQuery.Builder().apply {
            // The query's team ids are sent as the matchday ids (MatchService.loadMatches).
            this.teamIds = matchdayIds.mapNotNullTo(ArrayList()) { it.toIntOrNull() }
            this.fields = arrayOf(fields)
            this.order = Order.ASC
            this.limit = 100
        }.build()
        // A null response returns null at once and leaves teasers unchanged.
        val loadedMatches = matchService.loadMatches(true, matchQuery)
            ?: // loading from API failed
            return null

        val matches = loadedMatches
            // add data form polling service data
            .mapNotNull { match ->
                val matchId = match.matchData.id
                // The polling service's copy is preferred over the API copy. Because of the
                // fallback, mapNotNull never drops a match here.
                matchPollService.getMatch(matchId)
                    ?: // no match found in polling service cache, returned match form API
                    match
            }

        // With no matches, the featured teaser is removed and the chain is not run.
        return if (matches.isEmpty() /* API failed to provide matches data */) {
            // remove feature match form feed when all matches fails
            teasers.remove(featuredTeaser)
            teasers
        } else {
            loadMatchRelatedArticles(featuredTeaser, wrapper, matches, teasers)
        }
    }

    suspend fun loadMatchesForGivenRound(
        fields: String,
        featuredTeaser: FeedItemTeaser,
        teasers: ArrayList<FeedItemTeaser>,
        wrapper: TmpAllMatcherCardWrapper,
        teaser: RoundTeaser,
        competitionId: Int?
    ): List<FeedItemTeaser>? {
        val matchQuery = MatchQuery.Builder().apply {
            this.fields = arrayOf(fields)
            // The round teaser's id is passed as the query's sortField.
            this.sortField = teaser.id
            this.limit = 200
            this.order = Order.ASC
            // not applied for one-leg knock-out rounds
            if (RoundModeTypeModel.KNOCK_OUT_ONE_LEG != teaser.modeType && competitionId != null) {
                this.competitionId = competitionId
            }
        }.build()
        // A null response returns null at once and leaves teasers unchanged.
        val loadedMatches = matchService.loadMatches(true, matchQuery)
            ?: // loading from API failed
            return null

        // Unlike the matchday path, these matches are not merged with the polling service cache.
        val matches = loadedMatches

        // With no matches, the featured teaser is removed and the chain is not run.
        return if (matches.isEmpty() /* API failed to provide matches data */) {
            // remove feature match form feed when all matches fails
            teasers.remove(featuredTeaser)
            teasers
        } else {
            loadMatchRelatedArticles(featuredTeaser, wrapper, matches, teasers)
        }
    }

    companion object {
        /**
         * The phase name passed to loadStandings when all standings are requested.
         */
        private const val STANDINGS_CURRENT_PHASE = "current"
    }
}
