/*
 * Renders TeamLineups in a fixed 200 by 300 dp box for two stubbed teams, then reads the laid-out
 * semantics tree to find where each keeper's name ends up. Both teams get a single field player
 * with the same position values, so any vertical difference between the two names comes from the
 * side TeamLineups draws the home and the away team on. The main looper has to be idled after
 * setContent and before the tree is read, or composition and layout have not run yet.
 */
package com.bradara.feature.lineups.components

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.lineup.viewmodel.FieldPlayerDataModelImpl
import com.bradara.android.core.component.lineup.viewmodel.LineUpPlayerDataModelImpl
import com.bradara.android.core.testing.composeRoot
import com.bradara.android.core.testing.stub
import com.bradara.android.core.testing.withDescendants
import com.bradara.feature.common.datamodels.lineup.LineupTeamDataModel
import com.bradara.feature.core.panenka.compose.defaultTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TacticalLineupComponentTest {

    /** A team whose only field player is its keeper [name], standing by his own goal. */
    private fun team(name: String) = stub<LineupTeamDataModel> { method, _ ->
        when (method) {
            "id" -> name
            "fieldPlayers" -> listOf(FieldPlayerDataModelImpl(LineUpPlayerDataModelImpl(name, "1", name, name, null, 1, "", false), 500, 50))
            else -> null
        }
    }

    /** Each keeper stands by his own goal on the pitch: the home one above the away one, not both in its top-left corner. */
    @Test
    fun theHomeKeeperStandsAboveTheAwayKeeper() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            provideTheme(defaultTheme) {
                // The three trailing lambdas do nothing or return null, so only the two teams
                // shape what is drawn.
                Box(Modifier.size(200.dp, 300.dp)) { TeamLineups(team("Homekeeper"), team("Awaykeeper"), { _, _, _ -> }, { null }) }
            }
        }
        // Lets composition and layout finish, so the bounds read below are real.
        shadowOf(Looper.getMainLooper()).idle()

        val nodes = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.withDescendants()
        // single fails the test if the name is on no node or on more than one; boundsInRoot.top is
        // that node's top edge, measured from the root.
        fun top(name: String) = nodes.single { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == name } }.boundsInRoot.top
        // A smaller top means higher on screen.
        assertTrue(top("Homekeeper") < top("Awaykeeper"))
    }
}
