/*
 * Builds a forward's season statistics from five raw values through
 * `PlayerStatsDataModelImpl.fromPlayerStatistic`.
 * `PlayerStatisticsGroupingHelper.buildCollapsibleGroups` then groups them, and
 * `PlayerStatsCreator.createPlayerStats` turns the groups and a theme into the rows shown. The
 * theme's support colours are replaced with distinct values, so the card colours can be traced to
 * their slots. The stats are fed in a scrambled order, while the rows are expected in the key
 * group's own order.
 */
package com.bradara.feature.playerpages.utils

import android.app.Application
import androidx.compose.ui.graphics.Color
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.common.datamodels.stats.StatsContext
import com.bradara.feature.core.panenka.compose.UefaSupportColors
import com.bradara.feature.core.panenka.compose.defaultTheme
import com.bradara.feature.stats.common.models.AveragePerMatch
import com.bradara.feature.stats.common.models.PlayerStatistic
import com.bradara.feature.stats.common.models.PlayerStatisticsGroupingHelper
import com.bradara.feature.stats.common.models.PlayerStatsDataModelImpl
import com.bradara.feature.stats.common.models.StatisticModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The player page's key stats: the per-match average only for positive values and never for
 * appearances, and the card rows coloured yellow and red from the theme's support colours.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerStatsCreatorTest {

    @Test
    fun keyStatsShowAveragesForPositiveValuesButNotAppearancesAndColourTheCards() {
        // Builds a statistic from a name, a value and the player's per-match average text; the
        // other fields stay null.
        val stat = { name: String, value: Float, average: String ->
            StatisticModel(name, null, null, AveragePerMatch(player = average), value)
        }
        // The input order (red cards first, yellow cards last) differs from the expected row
        // order, so the grouping sets the order, not the input.
        val playerStats = PlayerStatsDataModelImpl.fromPlayerStatistic(
            RuntimeEnvironment.getApplication().resources,
            PlayerStatistic(
                "p1",
                listOf(
                    stat("red_cards", 1f, "0.2"),
                    stat("matches_appearance", 5f, "1"),
                    stat("goals", 3f, "0.6"),
                    stat("attempts", 0f, "0"),
                    stat("yellow_cards", 2f, "0.4"),
                ),
                null, null, null
            )
        )
        // Fifteen opaque colours, each 0xFF000000 plus its index, so every support slot differs
        // from the others.
        val support = List(15) { Color(0xFF000000 + it) }
        val theme = defaultTheme.copy(
            colors = defaultTheme.colors.copy(support = UefaSupportColors(
                support[0], support[1], support[2], support[3], support[4], support[5], support[6], support[7],
                support[8], support[9], support[10], support[11], support[12], support[13], support[14],
            ))
        )
        // Groups for season stats and the forward position; the same position is passed again when
        // the rows are created.
        val groups = PlayerStatisticsGroupingHelper.buildCollapsibleGroups(
            StatsContext.SEASON_STATS, playerStats, PlayerFieldPosition.FORWARD
        )

        val stats = PlayerStatsCreator().createPlayerStats(PlayerFieldPosition.FORWARD, groups, theme, true)

        // `!!` fails the test if no key-stats group was produced.
        val rows = stats.keyStats!!.keyStatsData
        // The key group's order: appearances, goals, attempts, then the cards.
        assertEquals(5, rows.size)
        // List destructuring reads the first five rows through `component1` to `component5`.
        val (appearances, goals, attempts, yellow, red) = rows
        // Appearances has the value 5 and the average "1", yet it shows no per-match average.
        assertEquals(false, appearances.showAveragePerMatch)
        assertEquals(true, goals.showAveragePerMatch)
        assertNotNull(goals.averagePerMatchString)
        // The value 0 gives neither an average flag nor an average string, although the input held
        // "0".
        assertEquals(false, attempts.showAveragePerMatch)
        assertNull(attempts.averagePerMatchString)
        // Yellow cards take `support05` and red cards take `support04` from the replaced theme.
        assertEquals(theme.colors.support.support05, yellow.cardColor)
        assertEquals(theme.colors.support.support04, red.cardColor)
        // A non-card row does not show a card colour.
        assertEquals(false, goals.showCardColor)
        assertNotNull(stats.attakingStats)
    }
}
