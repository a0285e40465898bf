/*
 * Streams the signed-in user's overview cards as success or failure results. invoke restarts its
 * work for each distinct user key: it reads live points, the card version and the sponsor, fetches
 * the gamer card through fetchOverviewCardData, and sends a first card list. It then fetches
 * season stats and POTM data only if the card scenario needs them, and starts
 * observeAndUpdateGamerCard, which resends rebuilt lists when live points, the card version or
 * notification-card visibility change. The observer job and the stats and POTM fields are shared
 * state on the instance. determineUserLoginState turns the auth user and the store user into the
 * login state that the card builder receives.
 */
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
import com.bradara.calmetra.uclfantasy.business.domain.fixture.isMatchDayPosted
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.business.domain.overview.GamerCardStringToOverviewCards
import com.bradara.calmetra.uclfantasy.business.domain.overview.OverviewCardTypeEnum
import com.bradara.calmetra.uclfantasy.business.domain.overview.toHomeCardTypeEnum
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
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The observer job and the cached lists live on the instance, so two collections of invoke on one
 * instance overwrite and cancel each other's observer.
 */
class GetOverviewCardsUseCase @Inject constructor(
    internal val store: Store,
    internal val preferenceManager: PreferenceManager,
    private val gameplayRepository: GameplayRepository,
    private val dismissibleCardPrefManager: DismissibleCardPrefManager,
    internal val fixtureCacheDataSource: FixtureCacheDataSource,
    private val feedRepository: FeedRepository,
    internal val relativeTimeFormatter: FantasyRelativeTimeFormatter,
    private val sponsorRepository: SponsorRepository,
    private val leagueRepository: LeagueRepository
) {

    companion object {
        private const val TAG = "GetOverviewListUseCase"
    }

    /**
     * The observer that is currently sending rebuilt lists. It is cancelled when a new user
     * arrives and again before a new one is stored, so this instance keeps at most one observer
     * running.
     */
    private var observeAndUpdateCardJob: Job? = null
    /**
     * Null until the first successful gamer-card fetch. After that it is an empty list when the
     * scenario has no POTM card.
     */
    internal var _mPOTMList: List<POTMPlayer>? = null
    /**
     * Null until the first successful gamer-card fetch. After that it is an empty list when the
     * scenario has no season-stats card.
     */
    internal var _mStats: List<SeasonStats>? = null

    /**
     * Built once, from store.config as it is when this use case is created. The fallback emits an
     * empty version once so that combine below still gets a value from this source and can emit.
     */
    private val cardVersion: Flow<String?> =
        store.config?.dismissibleCards?.find { it.isVisible == true }?.persistKey?.let {
            // Keyed by the persist key of the first visible dismissible card. A null config, no
            // visible card or a null key all take the fallback.
            dismissibleCardPrefManager.getDismissCardVersion(it)
        } ?: flow { emit("") }

    /**
     * One snapshot of the three combined sources, made for each combine emission.
     */
    private data class CombineData(
        val livePlayerPoints: LivePlayerPoints?,
        val cardVersion: String?,
        val isNotificationCardVisible: Boolean
    )

    /**
     * Success carries the gamer card and the whole card list, both for the first build and for
     * each rebuild. Failed is sent when the config is null or no gamer card could be fetched.
     */
    sealed class UseCaseResult {
        data class Success(val gamerCard: GamerCard, val cards: List<Card>) : UseCaseResult()

        object Failed : UseCaseResult()
    }

    /**
     * Keeps a fetched gamer card apart from a failure before any cards are built.
     */
    private sealed class InternalGamerCardFetchResult {
        data class Success(val gamerCard: GamerCard) : InternalGamerCardFetchResult()

        object Failed : InternalGamerCardFetchResult()
    }

    /**
     * The overview cards of the signed-in user. Only a change of user key restarts the pipeline;
     * for each user the sponsor, the gamer card and the new-joinee leagues are fetched, the cards
     * are sent, and an observer then rebuilds them on every live-points, card-version or
     * notification change.
     */
    operator fun invoke(): Flow<UseCaseResult> = channelFlow {
        // Read once for each collection of invoke. A config set later is not seen here, and a null
        // config makes every user emission send Failed.
        val config = store.config
        // The user flow is filtered by key, so keys A, A, B, null start three rounds of work: for
        // A, for B and for null. A null user still goes on to the fetch with client id "0".
        preferenceManager.user
            .distinctUntilChangedBy { it?.key }
            .collect { user ->
                observeAndUpdateCardJob?.cancel()
                if (config == null) {
                    send(UseCaseResult.Failed)
                    return@collect
                }
                // This suspends until the live-points preference emits once.
                val livePlayerPoints = preferenceManager.livePlayerPoint.first()
                val currentCardVersion = cardVersion.first().orEmpty()
                // This is whatever data the sponsor resource holds, possibly null. The observer
                // reuses it unchanged for every rebuild.
                val sponsor = sponsorRepository.getSponsor().data

                when (val fetchResult = fetchOverviewCardData(user)) {
                    is InternalGamerCardFetchResult.Success -> {
                        val gamerCard = fetchResult.gamerCard
                        // Null data becomes an empty list.
                        val newJoineeLeagueList = leagueRepository.getAllNewJoineeLeagueList().data.orEmpty()
                        // Cards are built on the Default dispatcher, not on the collecting
                        // dispatcher.
                        val cards = withContext(Dispatchers.Default) {
                            buildOverviewCards(gamerCard, livePlayerPoints, sponsor, currentCardVersion, user, newJoineeLeagueList)
                        }
                        // The first list is sent before the stats and POTM requests start, so the
                        // user does not wait for them.
                        send(UseCaseResult.Success(gamerCard, cards))

                        // The season stats and POTM lists are fetched only when the scenario's
                        // cards include them; both start before either is awaited.
                        val scenario = config.homeCards?.scenarioCode?.get(gamerCard.trCode)
                        // The scenario code is looked up by trCode. A missing scenario or card
                        // list gives no types, so neither fetch runs. mapNotNull drops entries
                        // that map to no enum value.
                        val cardTypes = config.homeCards?.cardList?.get(scenario).orEmpty()
                            .mapNotNull { it.toHomeCardTypeEnum() }
                        val seasonStats = if (OverviewCardTypeEnum.SEASON_STATS in cardTypes) {
                            async {
                                feedRepository.getSeasonStats(config.TOURID.toString(), FantasyCalmeTraConstant.languageCode)
                                    .data.orEmpty()
                            }
                        } else null
                        // A null ptGameday falls back to matchday 1.
                        val potmList = if (OverviewCardTypeEnum.PLAYER_OF_THE_MATCH in cardTypes) {
                            async {
                                // The matchday that the POTM card names (ls_rd of ptGameday).
                                feedRepository.getPlayerOfTheMatchByMD(
                                    config.TOURID.toString(), gamerCard.ptGameday ?: 1, FantasyCalmeTraConstant.languageCode
                                ).data.orEmpty().filterNotNull()
                            }
                        } else null
                        // A skipped fetch stores an empty list, so both fields are non-null after
                        // every successful fetch.
                        _mStats = seasonStats?.await().orEmpty()
                        _mPOTMList = potmList?.await().orEmpty()

                        // Only the latest user's observer keeps sending card updates.
                        observeAndUpdateCardJob?.cancel()
                        // The lists are passed by value, so later rebuilds use these results and
                        // do not read the fields again.
                        observeAndUpdateCardJob = observeAndUpdateGamerCard(
                            gamerCard = gamerCard,
                            potmByMD = _mPOTMList.orEmpty(),
                            seasonStats = _mStats.orEmpty(),
                            sponsor = sponsor,
                            newJoinedLeagueList = newJoineeLeagueList
                        )
                    }

                    is InternalGamerCardFetchResult.Failed -> send(UseCaseResult.Failed)
                }
            }
    }

    /**
     * Runs on IO. The competition id defaults to "1" without a config value, the season id is
     * always "1", and the client id is "0" without a user. firstOrNull skips emissions that have
     * no data and are not errors. If the flow ends without an error and without data, the result
     * is Failed.
     */
    private suspend fun fetchOverviewCardData(user: User?): InternalGamerCardFetchResult {
        return withContext(Dispatchers.IO) {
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
     * Launched in the producer scope, so it is cancelled with the collector. Every combined
     * emission rebuilds the cards of the same gamer card off the collecting dispatcher and sends
     * the full list.
     */
    private fun ProducerScope<UseCaseResult>.observeAndUpdateGamerCard(
        gamerCard: GamerCard,
        potmByMD: List<POTMPlayer>,
        seasonStats: List<SeasonStats>,
        sponsor: Sponsor?,
        newJoinedLeagueList: List<String>
    ) = launch {
        // combine waits until each source has emitted at least once. After that, a change in any
        // one source triggers a full rebuild.
        combine(
            preferenceManager.livePlayerPoint,
            cardVersion,
            store.isNotificationCardVisible
        ) { livePlayerPoints, cardVersion, isNotificationCardVisible ->
            CombineData(livePlayerPoints, cardVersion, isNotificationCardVisible)
        }.collect { value ->
            val newList = withContext(Dispatchers.Default) {
                // Fixtures, the recap flag and the auth user are read with first() inside each
                // rebuild. A change in any of them shows only at the next combined emission. A
                // null matchDay is passed as -1.
                GamerCardStringToOverviewCards.toList(
                    store,
                    gamerCard,
                    value.livePlayerPoints,
                    sponsor,
                    value.cardVersion.orEmpty(),
                    seasonStats,
                    potmByMD,
                    value.isNotificationCardVisible,
                    fixtureCacheDataSource.getAllFixtures().first().orEmpty()
                        .isMatchDayPosted(gamerCard.matchDay ?: -1, value.livePlayerPoints),
                    store.user,
                    relativeTimeFormatter,
                    newJoinedLeagueList,
                    if (preferenceManager.seasonRecapCardShown.first() != false) {
                        // A recap flag that is true or unset gives LOGOUT_USER. Only an explicit
                        // false asks determineUserLoginState.
                        NewLoginEnum.LOGOUT_USER
                    } else {
                        determineUserLoginState(store)
                    },
                    FantasyCalmeTraAuthManager.user.first(),
                )
            }
            // Every update sends the whole list, not a diff.
            send(UseCaseResult.Success(gamerCard, newList))
        }
    }

    /**
     * The checks run in order. A user who is not logged in gives LOGOUT_USER. isFirstSeason of 0
     * with both lsTrTpPercent and lsTrPoints above zero gives PLAYED_LAST_SEASON. isFirstSeason of
     * 0 otherwise gives MISSED_LAST_SEASON. Anything else, including a null auth user, gives
     * FIRST_SEASON. For example, isFirstSeason 0 with percent 12 and points 0 gives
     * MISSED_LAST_SEASON.
     */
    suspend fun determineUserLoginState(store: Store): NewLoginEnum {
        val user = FantasyCalmeTraAuthManager.user.firstOrNull()
        if (!FantasyCalmeTraAuthManager.isLoggedIn()) {
            return NewLoginEnum.LOGOUT_USER
        }
        // A null store user or null values count as 0, which fails the greater-than-zero tests.
        if (user?.isFirstSeason == 0 &&
            (store.user?.lsTrTpPercent ?: 0L) > 0L &&
            (store.user?.lsTrPoints ?: 0L) > 0L
        ) {
            return NewLoginEnum.PLAYED_LAST_SEASON
        }
        return if (user?.isFirstSeason == 0) {
            NewLoginEnum.MISSED_LAST_SEASON
        } else {
            NewLoginEnum.FIRST_SEASON
        }
    }

}
