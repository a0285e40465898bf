/*
 * Composes a FollowTeamButton in the FOLLOWING state under a theme whose interaction colour is
 * blue and whose complement is white. It then reads the label's text style from the semantics
 * tree. The layout comes from the first unmerged node that offers GetTextLayoutResult, whose
 * action fills a list with layout results.
 */
package com.bradara.feature.common.components.row.team.following

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import com.bradara.android.core.testing.composeRoot
import com.bradara.android.core.testing.withDescendants
import com.bradara.feature.common.datamodels.team.TeamFollowingStatus
import com.bradara.feature.core.panenka.compose.UefaBrandColors
import com.bradara.feature.core.panenka.compose.UefaColors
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
class FollowTeamButtonTest {

    /** A followed team's button writes its label in the interaction colour's complement, not in its own blue background. */
    @Test
    fun aFollowedTeamsLabelIsInTheComplementOfItsBackground() {
        // The two brand colours differ, so the check can tell which one the label was drawn in.
        val theme = defaultTheme.copy(colors = UefaColors(brand = UefaBrandColors(interaction = Color.Blue, interactionCompl = Color.White)))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { provideTheme(theme) { FollowTeamButton(followingStatus = TeamFollowingStatus.FOLLOWING) {} } }
        // Idling the main looper lets the first composition run before the semantics tree is read.
        shadowOf(Looper.getMainLooper()).idle()

        val layouts = mutableListOf<TextLayoutResult>()
        // The unmerged tree keeps the text node separate from the button's node, so its own layout
        // action can be found.
        composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.withDescendants()
            .first { SemanticsActions.GetTextLayoutResult in it.config }
            .config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)

        // single() also fails the test if the node reported more than one layout.
        assertEquals(Color.White, layouts.single().layoutInput.style.color)
    }
}
