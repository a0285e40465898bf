/*
 * Keeps the tournament state in sync with cached fixtures and stored preferences. init() starts
 * five flow collectors on one scope; they set isPreTour, gameLive, latestLeaderboardGameDayId and
 * the three StateFlows that callers observe. Fixture info is rebuilt on Dispatchers.Default
 * whenever fixtures or live player points change. clear() cancels only the scope's children, so
 * the scope stays usable for a later init().
 */
package com.bradara.calmetra.uclfantasy.business

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.cache.FixtureCacheDataSource
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.fixture.FixtureStates
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getFixtureState
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isLive
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.calmetra.uclfantasy.business.interactor.GetGamePlayState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class GameStateImpl@Inject constructor(
   private val fixtureCacheDataSource: FixtureCacheDataSource,
   private val preferenceManager: PreferenceManager,
   internal val getGamePlayState: GetGamePlayState,
   private val store: Store
) : GameState {

    /**
     * The collectors run on the main dispatcher, so the plain vars below are written from the main
     * thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Keyed by matchday id and replaced as a whole map on each rebuild, never changed in place.
     */
    internal val fixturesInfo: MutableStateFlow<Map<Int, FixtureInfo>> = MutableStateFlow(HashMap())
    private val _gameDay = MutableStateFlow<GameDay?>(null)
    private val _livePlayerPoints = MutableStateFlow<LivePlayerPoints?>(null)

    /**
     * Read from gameDays.value when the first collector runs; _gameDay is filled by a separate
     * collector, so the result depends on which collector handled its emission first.
     */
    private var gameLive: Boolean = false
    override var isPreTour: Boolean = false
        private set
    override var latestLeaderboardGameDayId: Int = 0
        private set
    override var isEot: Boolean = false
        private set

    override fun clear() {
        coroutineScope.coroutineContext.cancelChildren()
    }

    override val allFixtureInfo: StateFlow<Map<Int, FixtureInfo>>
        get() = fixturesInfo

    override val gameDays: StateFlow<GameDay?>
        get() = _gameDay

    override val livePlayerPoints: StateFlow<LivePlayerPoints?>
        get() = _livePlayerPoints

    override fun init() {
        preferenceManager.gameDaysData
            .combine(fixtureCacheDataSource.getAllFixtures()) { tournamentData, allFixtures ->
                (allFixtures ?: emptyList()).map { fixtureData ->
                    Pair(fixtureData, tournamentData?.mdDetails?.get(fixtureData.mdId.toString()))
                }
            }
            .onEach {
                // Pre-tournament when the first match is a placeholder (-1) or the first matchday is in the transfer state
                val matches = it.firstOrNull()?.first?.match
                // If the first match has mId -1 or is in TRANSFER status, the else branch gives
                // true. Otherwise the first matchday's details decide, and missing details give
                // false. A null match list fails both checks here, so it also goes to the details
                // check.
                val transferWindow = if (matches?.firstOrNull()?.mId != -1 && matches?.firstOrNull()?.matchStatus != FixtureStates.TRANSFER.value.toString()) {
                    it.firstOrNull()?.second?.let { gameDayData -> gameDayData.getFixtureState() == FixtureStates.TRANSFER } == true
                } else {
                    true
                }
                isPreTour = transferWindow
                gameLive = gameDays.value?.isLive() == true
            }.launchIn(coroutineScope)

        combine(
            preferenceManager.livePlayerPoint,
            fixtureCacheDataSource.getAllFixtures()
        ) { tp, fixtures ->
            Pair(fixtures ?: emptyList(), tp)
        }
            .onEach {
                withContext(Dispatchers.Default) {
                    val fixturesInfo = ArrayList<Pair<Int, FixtureInfo>>()
                    for (fixture in it.first) {
                        // Gives -1 when the fixture has no match or its gdId is not numeric.
                        val fixtureGDId = fixture.match?.firstOrNull()?.gdId?.toIntOrNull() ?: -1
                        val containsLineups = fixture.match?.any { m -> m.lineupAnnounced == 1 } ?: false
                        // first() suspends until the interactor emits once, and fixtures are
                        // handled one after another.
                        val gamePlayState = getGamePlayState(fixture).first()
                        // Fixtures with no mdId are skipped. If two fixtures share an mdId, toMap
                        // keeps the later one.
                        fixture.mdId?.let { mdId -> fixturesInfo.add(Pair(mdId, FixtureInfo(fixtureGDId, containsLineups, gamePlayState))) }
                    }
                    this@GameStateImpl.fixturesInfo.value = fixturesInfo.toMap()
                }
            }.launchIn(coroutineScope)

        // Takes the last qualifying mdId in list order, not the largest. For example, mdIds [1, 3,
        // 2] give 2. If no fixture qualifies, or the id is negative, the result is 0.
        fixtureCacheDataSource.getAllFixtures()
            .onEach { fixtures: List<Fixture>? ->
                latestLeaderboardGameDayId =
                    fixtures?.filter { it.showLeaderboards == 1 }?.mapNotNull { it.mdId }?.distinct()?.lastOrNull()
                        ?.takeIf { it >= 0 } ?: 0
            }.launchIn(coroutineScope)


        preferenceManager.gameDaysData
            .onEach { _gameDay.value = it }
            .launchIn(coroutineScope)

        preferenceManager.livePlayerPoint
            .onEach { _livePlayerPoints.value = it }
            .launchIn(coroutineScope)
    }

    /**
     * The key taken is the last one in the map's iteration order, parsed as an Int. The result is
     * false when the config or its poRoundMDs is null.
     */
    override fun isLatestOpenMatchDayInPlayOffs(): Boolean {
        val latestMatchdays = gameDays.value?.mdDetails?.keys?.lastOrNull()?.toIntOrNull()
        return store.config?.poRoundMDs?.contains(latestMatchdays) ?: false
    }

}
