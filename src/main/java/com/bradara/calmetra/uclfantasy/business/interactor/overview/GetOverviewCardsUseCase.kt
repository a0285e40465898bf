package com.bradara.calmetra.uclfantasy.business.interactor.overview

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.DismissibleCardPrefManager
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.cache.FixtureCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.repository.FeedRepository
import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository
import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository
import com.bradara.calmetra.uclfantasy.business.data.repository.SponsorRepository
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.GamerCard
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.business.domain.potm.POTMPlayer
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.calmetra.uclfantasy.business.domain.stats.SeasonStats
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraAuthManager
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.helper.date.FantasyRelativeTimeFormatter
import com.bradara.calmetra.uclfantasy.framework.ui.tutorial.NewLoginEnum
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetOverviewCardsUseCase @Inject constructor(
    private val store: Store,
    private val preferenceManager: PreferenceManager,
    private val gameplayRepository: GameplayRepository,
    private val dismissibleCardPrefManager: DismissibleCardPrefManager,
    private val fixtureCacheDataSource: FixtureCacheDataSource,
    private val feedRepository: FeedRepository,
    private val relativeTimeFormatter: FantasyRelativeTimeFormatter,
    private val sponsorRepository: SponsorRepository,
    private val leagueRepository: LeagueRepository
) {

    companion object {
        private const val TAG = "GetOverviewListUseCase"
    }

    private var observeAndUpdateCardJob: Job? = null
    private var _mPOTMList: List<POTMPlayer>? = null
    private var _mStats: List<SeasonStats>? = null

    /**
     * Built once, from store.config as it is when this use case is created. The fallback emits
     * NONE once so that combine below still gets a value from this source and can emit.
     */
    private val cardVersion: Flow<String> =
        store.config?.dismissibleCards?.find { it.isVisible == true }?.persistKey?.let {
            dismissibleCardPrefManager.getDismissCardVersion(it)
        } ?: flow { emit(CardVerison.NONE.name) }

    private data class CombineData(
        val livePlayerPoints: LivePlayerPoints?,
        val cardVersion: String,
        val isNotificationCardVisible: Boolean
    )

    sealed class UseCaseResult {
        data class Success(val gamerCard: GamerCard, val cards: List<Card>) : UseCaseResult()

        object Failed : UseCaseResult()
    }

    private sealed class InternalGamerCardFetchResult {
        data class Success(val gamerCard: GamerCard) : InternalGamerCardFetchResult()

        object Failed : InternalGamerCardFetchResult()
    }

    operator fun invoke(): Flow<UseCaseResult> = channelFlow {
        store.config.let { config ->
            launch {
                // The user is read once per collection; later user changes do not trigger a new
                // fetch.
                val user = store.user
                val fetchGamerCard: InternalGamerCardFetchResult = fetchOverviewCardData(user = user)

                // On Failed no observer is launched, so the flow completes after emitting Failed
                // once.
                when (fetchGamerCard) {
                    is InternalGamerCardFetchResult.Success -> {

                        val sponsorResult = sponsorRepository.getActiveBanner(
                            matchDayID = config?.currentMdNumber.orDefaultValue(),
                            clientId = config?.competitionClientId.orDefaultValue(),
                            sponsoredBannerType = QueryConstants.getSponsoredBannerType(),
                            isActive = QueryConstants.getIsActiveBannerType()
                        )

                        // An error or null banner falls back to an empty Sponsor, so a sponsor
                        // failure never fails the whole use case.
                        val sponsor =
                            if (sponsorResult is Resource.Success) sponsorResult.data ?: Sponsor() else Sponsor()

                        // First snapshot with no live fixtures, ticker hidden and matchday 0; the
                        // observer below replaces it once live points arrive.
                        val card = GamerCard.updateCard(
                            gamerCard = fetchGamerCard.gamerCard,
                            timeFormatter = null,
                            config = store.config,
                            potmList = _mPOTMList,
                            liveFixture = emptyList(),
                            calendarFixtureList = fixtureCacheDataSource.getFixtureList(),
                            lastMdIssueCount = null,
                            isTickerVisibility = false,
                            selectedGWId = 0,
                            lastMDScore = null,
                            countryInfo = null,
                            seasonStatsLists = _mStats,
                            sponsor = sponsor,
                            isNotificationCardVisible = null
                        )

                        // Null hashIds become empty strings, so the list keeps one entry per
                        // joined league.
                        val newJoinedLeagueList =
                            leagueRepository.getLocalJoinedLeagueList().map { it.hashId.orEmpty() }

                        // Needed here to provide initial data
                        this@channelFlow.trySendBlocking(
                            UseCaseResult.Success(
                                gamerCard = card,
                                cards = mutableListOf()
                            )
                        )

                        //Run this in separate flow to update ticker
                        observeAndUpdateCardJob = this@channelFlow.observeAndUpdateGamerCard(
                            gamerCard = card,
                            potmByMD = _mPOTMList,
                            seasonStats = _mStats,
                            sponsor = sponsor,
                            newJoinedLeagueList = newJoinedLeagueList
                        )

                    }

                    is InternalGamerCardFetchResult.Failed -> this@channelFlow.trySend(UseCaseResult.Failed)
                }
            }
        }
    }


    private suspend fun fetchOverviewCardData(user: User?): InternalGamerCardFetchResult {
        return withContext(Dispatchers.IO) {
            // Missing config falls back to competition "1"; a missing user's socialId falls back
            // to client "0". The season is always "1".
            val competitionId = store.config?.competitionClientId?.toString() ?: "1"
            val seasonId = "1"
            val clientId = user?.socialId ?: "0"
            val langCode = FantasyCalmeTraConstant.languageCode

            val gamerCardResult = gameplayRepository.getGameCard(
                seasonId, competitionId, clientId, langCode
            ).firstOrNull { it is Resource.Error || it.data != null }

            when (gamerCardResult) {

                is Resource.Error -> InternalGamerCardFetchResult.Failed

                else -> gamerCardResult?.data?.let { InternalGamerCardFetchResult.Success(it) }
                    ?: InternalGamerCardFetchResult.Failed
            }
        }
    }

    /**
     * Launched in the producer scope, so it is cancelled with the collector, and it keeps the
     * channelFlow open while it runs.
     */
    private fun ProducerScope<UseCaseResult>.observeAndUpdateGamerCard(
        gamerCard: GamerCard,
        potmByMD: List<POTMPlayer>?,
        seasonStats: List<SeasonStats>?,
        sponsor: Sponsor,
        newJoinedLeagueList: List<String>
    ) = launch {

        //To handle UI content like time
        val combineFlows: Flow<CombineData> =
            combine(
                preferenceManager.livePlayerPoint,
                cardVersion,
                store.isNotificationCardVisible
            ) { linePlayerPoints, cardVersion, isNotificationCardVisible ->
                CombineData(linePlayerPoints, cardVersion, isNotificationCardVisible)
            }

        // Emissions with null livePlayerPoints are dropped, so nothing is pushed until live points
        // exist. Each emission updates the same initial gamerCard with the latest card version and
        // notification flag.
        combineFlows.collect { combineData ->

            combineData.livePlayerPoints?.let { liveFixtures ->
                val options = UpdateOptions(
                    updateTicker = true,
                    potmFlows = potmByMD,
                    cardVersion = combineData.cardVersion,
                    calendarFixtureList = fixtureCacheDataSource.getFixtureList(),
                    isNotificationCardVisible = combineData.isNotificationCardVisible,
                    seasonStatsFlows = seasonStats,
                    joinedLeagueList = newJoinedLeagueList
                )
                updateGamerCard(this@observeAndUpdateGamerCard, gamerCard, options)
            }
        }
    }

    /**
     * Login is checked first, so a logged-out user never reaches the season checks.
     */
    suspend fun determineUserLoginState(store: Store): NewLoginEnum {
        val user = FantasyCalmeTraAuthManager.user.firstOrNull()
        if (!FantasyCalmeTraAuthManager.isLoggedIn()) {
            return NewLoginEnum.LOGOUT_USER
        }
        // Both last-season values must be positive; a null store user counts as 0 and so misses
        // this branch.
        if (user?.isFirstSeason == 0 &&
            (store.user?.lsTrTpPercent ?: 0L) > 0L &&
            (store.user?.lsTrPoints ?: 0L) > 0L
        ) {
            return NewLoginEnum.PLAYED_LAST_SEASON
        }
        // A null auth user is neither PLAYED nor MISSED, so a logged-in user without data ends as
        // FIRST_SEASON.
        return if (user?.isFirstSeason == 0) {
            NewLoginEnum.MISSED_LAST_SEASON
        } else {
            NewLoginEnum.FIRST_SEASON
        }
    }

}
