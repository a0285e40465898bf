/*
 * Builds the matches screen state from fixtures, game days and menu data. On creation it starts
 * collecting kebab-menu items and dispatches FetchMatches, which handleEvent routes to
 * fetchFixtures. fetchFixtures runs two collectors in one job, one for fixtures and one for game
 * days, and both write into shared local variables. Whenever either flow emits, the match-day ids
 * are recomputed from the current user, stored constraints and latest values, and the rounds and
 * default selected match day are rebuilt.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches

import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.uclfantasy.business.CurrentUser
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.constraint.Constraints
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.fixture.MatchGdIds
import com.bradara.calmetra.uclfantasy.business.domain.fixture.getRequiredMatchGdIds
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.interactor.GetFixtures
import com.bradara.calmetra.uclfantasy.business.interactor.GetGameDays
import com.bradara.calmetra.uclfantasy.business.interactor.GetKebabMenuDataUseCase
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemDataHelper
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class MatchesViewModel @Inject constructor(
    private val getFixtures: GetFixtures,
    private val getGameDays: GetGameDays,
    private val uiMapper: FixturesToMatchesCard,
    private val store: Store,
    private val getKebabMenuDataUseCase: GetKebabMenuDataUseCase
) : BaseViewModel<MatchesEvent, MatchesUiState, MatchesEffect>() {

    /**
     * Kept so that a repeated FetchMatches cancels the previous collection, leaving only one pair
     * of collectors alive.
     */
    private var fetchFixturesJob: Job? = null

    init {
        cacheMenuItems()
        setEvent(MatchesEvent.FetchMatches)
    }

    private fun cacheMenuItems() {
        viewModelScope.launch {
            getKebabMenuDataUseCase.invoke(MenuItemDataHelper.Screens.Matches)
                .onEach { data ->
                    setState { copy(menuItems = data.menuItems) }
                }
                .launchIn(this)
        }
    }

    private fun fetchFixtures() {
        // Both collectors below capture these locals, so each emission is combined with the other
        // flow's latest value. They start empty or null on every fetch.
        var fixtures: List<Fixture> = emptyList()
        var gameDay: GameDay? = null

        // Cancelling the parent job also cancels both child collectors started with
        // launchIn(this).
        fetchFixturesJob?.cancel()
        fetchFixturesJob = viewModelScope.launch {
            getFixtures.invoke(true, true).onEach {
                // A null data payload is treated as an empty fixture list.
                fixtures = it.data ?: emptyList()

                // This is null until a game day has arrived, for example when fixtures emit first.
                val requiredMatchGD = getRequiredMatchGDIds(
                    CurrentUser.user,
                    store.constraints,
                    gameDay,
                    fixtures
                )

                // With null ids the active and max match days are passed as null, and the
                // selection falls back to match day 1.
                setState {
                    copy(
                        rounds = uiMapper.mapToMatchUiModel(
                            day = gameDay,
                            fixtures = fixtures,
                            activeMdId = requiredMatchGD?.firstOpenGdID,
                            maxMdId = requiredMatchGD?.currentGdID
                        ),
                        defaultSelectedMdId = requiredMatchGD?.selectedMdId ?: 1
                    )
                }
            }.launchIn(this)
            // This runs concurrently with the fixtures collector. Both rebuild the same state, so
            // the screen reflects whichever flow emitted last.
            getGameDays.invoke(false).onEach {
                gameDay = it.data

                val requiredMatchGD = getRequiredMatchGDIds(
                    CurrentUser.user,
                    store.constraints,
                    gameDay,
                    fixtures
                )

                setState {
                    copy(
                        rounds = uiMapper.mapToMatchUiModel(
                            day = gameDay,
                            fixtures = fixtures,
                            activeMdId = requiredMatchGD?.firstOpenGdID,
                            maxMdId = requiredMatchGD?.currentGdID
                        ),
                        defaultSelectedMdId = requiredMatchGD?.selectedMdId ?: 1
                    )
                }
            }.launchIn(this)
        }
    }

    // Needs user, constraints and game day; otherwise there is nothing to compute yet
    private fun getRequiredMatchGDIds(
        user: User?,
        constraints: Constraints?,
        gameDay: GameDay?,
        fixtures: List<Fixture>?
    ): MatchGdIds? {
        // Fixtures may be null or empty here; only user, constraints and game day gate the
        // computation.
        if (user != null && constraints != null && gameDay != null) {
            // isTeamExists is compared with 1, so any other value counts as having no team.
            return getRequiredMatchGdIds(
                user.isTeamExists == 1,
                fixtures ?: emptyList(),
                gameDay,
                constraints
            )
        }
        return null
    }

    /**
     * Rounds start empty until the first fixture or game-day emission fills them.
     */
    override fun createInitialState(): MatchesUiState = MatchesUiState(
        rounds = emptyList()
    )

    override fun handleEvent(event: MatchesEvent) {
        when (event) {
            // Each FetchMatches restarts both the fixture and the game-day collection.
            MatchesEvent.FetchMatches -> fetchFixtures()
        }
    }

}
