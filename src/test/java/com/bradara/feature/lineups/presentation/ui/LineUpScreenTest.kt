/*
 * Renders SubstitutionsSection for a stubbed lineup whose only event is one substitution, then
 * checks which names and IN and OUT labels it shows and in what order. The stub answers only
 * events and allowPlayerClick, and every other member reads as null.
 */
package com.bradara.feature.lineups.presentation.ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.bradara.android.core.testing.composeRoot
import com.bradara.android.core.testing.stub
import com.bradara.android.core.testing.texts
import com.bradara.feature.common.datamodels.lineup.LineupDataModel
import com.bradara.feature.common.datamodels.lineup.PlayerBaseData
import com.bradara.feature.common.datamodels.lineup.SubstitutionEventData
import com.bradara.feature.core.panenka.compose.defaultTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LineUpScreenTest {

    private fun player(id: String, name: String) = PlayerBaseData(id, null, name, null, "Team", "home")

    /** A substitution's card marks the player who came on IN and the one he replaced OUT. */
    @Test
    fun aSubstitutionShowsThePlayerComingOnAsInAndThePlayerGoingOffAsOut() {
        // The assertion expects the player in the third argument to be marked OUT and the one in
        // the fifth to be marked IN.
        val substitution = SubstitutionEventData("e1", "m1", player("1", "Goingoff"), "60'", player("2", "Comingon"), null)
        val lineup = stub<LineupDataModel> { name, _ ->
            when (name) {
                "events" -> listOf(substitution)
                "allowPlayerClick" -> false
                else -> null
            }
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { provideTheme(defaultTheme) { SubstitutionsSection(lineup) { _, _ -> } } }
        // Lets composition finish before the texts are read.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.texts()
        // Filtering drops every other text but keeps the rest in their order, so both the labels
        // and their sequence are checked.
        assertEquals(listOf("Comingon", "IN", "Goingoff", "OUT"), shown.filter { it in setOf("Comingon", "IN", "Goingoff", "OUT") })
    }
}
