/*
 * Opens the stats detail screen with a phase, sort order, stat type, category, competition,
 * season, title and a sorting flag, then checks where each one lands. Category, competition,
 * title, type and phase are read from fragment fields after the builder injects the arguments.
 * Season, order and the sorting flag are read straight from the bundle under their keys.
 */
package com.bradara.ucl.di.openers

import android.app.Application
import androidx.fragment.app.Fragment
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.stats.common.models.Stats
import com.bradara.ucl.ui.statshub.StatsHubDetailFragment
import com.bradara.ucl.ui.statshub.StatsHubDetailFragmentBuilder
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatsHubDetailOpenerImplTest {

    @Test
    fun openedDetailReadsItsStatAndHandsTheRequestToTheViewModelKeys() {
        val attached = mutableListOf<Fragment>()
        val navigator = Proxy.newProxyInstance(Navigator::class.java.classLoader, arrayOf(Navigator::class.java)) { _, method, args ->
            if (method.name == "attachFragment") attached += args[0] as Fragment
            null
        } as Navigator

        // Positional arguments: phase, order, type, category "goals", competition "1", season
        // "2025", title "Goals" and false, which the final assertion finds under "applySorting".
        StatsHubDetailOpenerImpl(navigator).openStatsHubDetail(
            CompetitionPhaseModel.QUALIFYING, Order.ASC, Stats.Type.PLAYERS, "goals", "1", "2025", "Goals", false,
        )

        val fragment = attached.single() as StatsHubDetailFragment
        StatsHubDetailFragmentBuilder.injectArguments(fragment)
        // Compared as one list, so a mismatch shows all three values together.
        assertEquals(listOf("1", "goals", "Goals"), listOf(fragment.competitionId, fragment.category, fragment.statsTitle))
        assertEquals(Stats.Type.PLAYERS, fragment.statsType)
        assertEquals(CompetitionPhaseModel.QUALIFYING, fragment.statsPhase)
        val args = fragment.requireArguments()
        assertEquals("2025", args.getString("season"))
        assertEquals(Order.ASC, args.getSerializable("order"))
        // The default of true means the check passes only if false was actually stored.
        assertEquals(false, args.getBoolean("applySorting", true))
    }
}
