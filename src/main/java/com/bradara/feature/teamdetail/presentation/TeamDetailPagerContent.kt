/*
 * Renders one page of the team detail pager. The page index picks a tab item from the state model.
 * A TeamDetailTabEffect for that item is cached in the composer and handed on with the tab as key.
 * A branch on the tab then draws the matching sub-screen with its slice of tab data. Only the
 * overview branch needs callbacks: four TeamDetailClickHandler instances built from the view
 * model, each rebuilt only when I(viewModel) is true or the stored value is Composer.Empty.
 */
package com.bradara.feature.teamdetail.presentation

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.k2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt

import com.bradara.feature.core.navigation.TeamDetailTab
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.teamdetail.presentation.model.TeamDetailStateModel
import com.bradara.feature.teamdetail.presentation.subscreens.matches.MatchesScreen
import com.bradara.feature.teamdetail.presentation.subscreens.moments.MomentsScreen
import com.bradara.feature.teamdetail.presentation.subscreens.overview.OverviewScreen
import com.bradara.feature.teamdetail.presentation.subscreens.squad.SquadScreen
import com.bradara.feature.teamdetail.presentation.subscreens.standings.TeamDetailStandingsScreen
import com.bradara.feature.teamdetail.presentation.subscreens.stats.StatsScreen

/**
 * Passed where a four-argument page content function is expected; the state model, view model and
 * theme stay fixed for the lifetime of an instance.
 */
internal class TeamDetailPagerContent(
    private val stateModel: TeamDetailStateModel,
    private val viewModel: TeamDetailViewModel,
    private val theme: Theme
) : Function4<PagerScope, Int, Composer, Int, Unit> {

    /**
     * pageIndex must lie in 0 until stateModel.tabItems.size, or the list access throws
     * IndexOutOfBoundsException; the final Int parameter is never read.
     */
    override fun invoke(pagerScope: PagerScope, pageIndex: Int, composer: Composer, index: Int) {
        val tabItem = stateModel.tabItems[pageIndex]
        // Effect for the shown tab, remembered until one of its inputs changes
        val effectInvalid = composer.I(viewModel) or composer.I(tabItem) or composer.I(stateModel)
        var tabEffect = composer.G()
        // A new effect is built and stored when any input was flagged or the slot still holds
        // Composer.Empty, as on the first pass; otherwise the stored effect is reused.
        if (effectInvalid || tabEffect === Composer.Empty) {
            tabEffect = TeamDetailTabEffect(viewModel, tabItem, stateModel, null)
            composer.B(tabEffect)
        }
        // The stored value is cast to Function2, so a slot holding anything else would throw
        // ClassCastException here.
        EffectsKt.e(composer, tabItem.tab, tabEffect as Function2<*, *, *>)
        // tabItem.tab is cast to TeamDetailTab. Each branch brackets its screen between q() with a
        // distinct key and n(), so a new tab branch needs the same pairing with an unused key.
        when (tabItem.tab as TeamDetailTab) {
            TeamDetailTab.OVERVIEW -> {
                composer.q(803164291)
                val indicatorInvalid = composer.I(viewModel)
                var onIndicatorPositionClick = composer.G()
                if (indicatorInvalid || onIndicatorPositionClick === Composer.Empty) {
                    // The four overview callbacks differ only in the number given to
                    // TeamDetailClickHandler: 1 for the indicator position, 2 for goals, 3 for
                    // attack and 4 for defence.
                    onIndicatorPositionClick = TeamDetailClickHandler(
                        viewModel,
                        1
                    )
                    composer.B(onIndicatorPositionClick)
                }
                val goalsInvalid = composer.I(viewModel)
                var onGoalsClick = composer.G()
                if (goalsInvalid || onGoalsClick === Composer.Empty) {
                    onGoalsClick = TeamDetailClickHandler(
                        viewModel,
                        2
                    )
                    composer.B(onGoalsClick)
                }
                val attackInvalid = composer.I(viewModel)
                var onAttackClick = composer.G()
                if (attackInvalid || onAttackClick === Composer.Empty) {
                    onAttackClick = TeamDetailClickHandler(
                        viewModel,
                        3
                    )
                    composer.B(onAttackClick)
                }
                val defenceInvalid = composer.I(viewModel)
                var onDefenceClick = composer.G()
                if (defenceInvalid || onDefenceClick === Composer.Empty) {
                    onDefenceClick = TeamDetailClickHandler(
                        viewModel,
                        4
                    )
                    composer.B(onDefenceClick)
                }
                // Each cached handler is cast to () -> Unit, so TeamDetailClickHandler must be a
                // zero-argument function type or the cast fails.
                OverviewScreen(
                    modifier = null,
                    overviewTabData = stateModel.overviewTabData,
                    theme = theme,
                    onIndicatorPositionClick = onIndicatorPositionClick as () -> Unit,
                    onGoalsClick = onGoalsClick as () -> Unit,
                    onAttackClick = onAttackClick as () -> Unit,
                    onDefenceClick = onDefenceClick as () -> Unit,
                    composer = composer,
                    index = 0
                )
                composer.n()
            }

            TeamDetailTab.MATCHES -> {
                composer.q(803189236)
                MatchesScreen(
                    modifier = null,
                    matchesTabData = stateModel.matchesTabData,
                    composer = composer,
                    index = 0
                )
                composer.n()
            }

            TeamDetailTab.STANDINGS -> {
                composer.q(803193956)
                TeamDetailStandingsScreen(
                    modifier = null,
                    standingsTabData = stateModel.standingsTabData,
                    composer = composer,
                    index = 0
                )
                composer.n()
            }

            TeamDetailTab.SQUAD -> {
                composer.q(803199022)
                // squadTabData is the only nullable tab data in the state model and is passed to
                // SquadScreen as is, null included.
                SquadScreen(
                    modifier = null,
                    squadTabData = stateModel.squadTabData,
                    composer = composer,
                    index = 0
                )
                composer.n()
            }

            TeamDetailTab.STATS -> {
                composer.q(803203563)
                StatsScreen(
                    modifier = null,
                    statsTabData = stateModel.statsTabData,
                    composer = composer,
                    index = 0
                )
                composer.n()
            }

            TeamDetailTab.MOMENTS -> {
                composer.q(803207963)
                // Apart from the overview, only the moments screen also receives the theme.
                MomentsScreen(
                    modifier = null,
                    theme = theme,
                    momentsTabData = stateModel.momentsTabData,
                    composer = composer,
                    index = 0
                )
                composer.n()
            }

            else -> throw k2.v(composer, 803162876)
        }
    }
}
