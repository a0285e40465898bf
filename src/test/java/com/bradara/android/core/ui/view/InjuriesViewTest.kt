/*
 * Inflates the real injuries_view layout, binds it twice through the root view's bind, then reads
 * each team table back as a list of text lines. Each call to holder makes a fresh anonymous
 * InjuriesHolder with fixed team names and the given player lists. player gives a player the same
 * name in every Language, so the shown name does not depend on the device language. lines turns
 * each table row into its one text, so section headers, player names and placeholder lines all
 * come out as a single list in display order.
 */
package com.bradara.android.core.ui.view

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.bradara.android.core.databinding.InjuriesViewBinding
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.core.panenka.compose.Lottie
import com.bradara.feature.core.panenka.compose.PlaceHolders
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaColors
import com.bradara.feature.core.panenka.compose.UefaImages
import com.bradara.feature.core.panenka.compose.UefaRaw
import com.bradara.feature.core.panenka.compose.UefaSizes
import com.bradara.feature.core.panenka.compose.UefaTypography
import com.bradara.feature.homefeed.data.legacy.teasers.InjuredPlayerViewImpl
import com.bradara.feature.homefeed.data.legacy.teasers.InjuredPlayerViewModel
import com.bradara.feature.homefeed.data.legacy.teasers.InjuriesHolder
import com.bradara.feature.homefeed.data.legacy.teasers.TeamDetailArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The match group's injuries card: each team's table lists its injured, suspended and doubtful
 * players in that order, sorted by name, with a placeholder line for an empty section, and a
 * second bind shows only the new holder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InjuriesViewTest {

    /**
     * Default theme values are enough for bind. Lottie(0, 0) only fills the required raw slot.
     */
    private val theme = Theme(
        colors = UefaColors(),
        typography = UefaTypography(UefaSizes(), UefaColors()),
        sizes = UefaSizes(),
        images = UefaImages(PlaceHolders()),
        raw = UefaRaw(Lottie(0, 0)),
    )

    /**
     * Every Language maps to the same string, so the line reads the given name whichever language
     * the view picks.
     */
    private fun player(name: String, type: InjuredPlayerViewModel.Type) =
        InjuredPlayerViewImpl(Language.entries.associateWith { name }, type)

    /**
     * The name fills three of the ten constructor slots and the rest are null. The assertions
     * expect the team label to show this name.
     */
    private fun team(name: String) =
        TeamDetailArgs(name, name, null, name, null, null, null, null, null, null)

    private fun holder(home: List<InjuredPlayerViewModel>, away: List<InjuredPlayerViewModel>) =
        object : InjuriesHolder {
            override fun getHomeTeamArgs() = team("Home FC")
            override fun getAwayTeamArgs() = team("Away FC")
            override fun getHomeInjuredPlayers() = home
            override fun getAwayInjuredPlayers() = away
            override fun isVisible() = true
        }

    /**
     * Every row must hold exactly one TextView. single() throws otherwise and fails the test, so a
     * row with no text or two texts is caught here.
     */
    private fun lines(table: TableLayout): List<String> = (0 until table.childCount).map { index ->
        val row = table.getChildAt(index) as ViewGroup
        (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<TextView>().single().text.toString()
    }

    @Test
    fun bindListsEachTeamsSectionsInOrderSortedByName() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val binding = InjuriesViewBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.injuries_view, null, false)
        )
        // The players are listed unsorted and with their types mixed. The expected order below
        // therefore has to come from the view's own grouping and sorting.
        val home = listOf(
            player("Zola", InjuredPlayerViewModel.Type.INJURED),
            player("Abel", InjuredPlayerViewModel.Type.SUSPENDED),
            player("Bruno", InjuredPlayerViewModel.Type.INJURED),
            player("Carl", InjuredPlayerViewModel.Type.DOUBTFUL),
        )
        // The away team has only a suspended player, so its injured and doubtful sections must
        // fall back to placeholder lines.
        val away = listOf(player("Dario", InjuredPlayerViewModel.Type.SUSPENDED))

        binding.root.bind(holder(home, away), binding, theme)
        // The same data is bound again. If rows were added rather than replaced, each table would
        // list every line twice.
        binding.root.bind(holder(home, away), binding, theme)

        assertEquals("Home FC", binding.homeTeamName.text.toString())
        assertEquals("Away FC", binding.awayTeamName.text.toString())
        // The home team has four players in three sections: INJURED with Bruno before Zola by
        // name, then SUSPENDED with Abel, then DOUBTFUL with Carl. Abel is listed before Bruno in
        // the input, yet he appears after the injured section.
        assertEquals(
            listOf("Injured", "Bruno", "Zola", "Suspended", "Abel", "Doubtful", "Carl"),
            lines(binding.homeTeamTable)
        )
        // An empty section keeps its header and gets one placeholder line. One player therefore
        // yields six lines.
        assertEquals(
            listOf(
                "Injured", "No injured players", "Suspended", "Dario",
                "Doubtful", "No doubtful players"
            ),
            lines(binding.awayTeamTable)
        )
    }
}
