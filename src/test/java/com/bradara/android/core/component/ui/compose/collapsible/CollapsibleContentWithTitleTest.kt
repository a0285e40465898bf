/*
 * Renders a collapsible section inside a Robolectric activity and clicks its header through the
 * semantics tree instead of a touch. It then checks what the open-state callback received. The
 * main looper is idled after setContent and again after the click, so composition and the click's
 * recomposition have run before the tree and the recorded changes are read.
 */
package com.bradara.android.core.component.ui.compose.collapsible

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.bradara.android.core.testing.composeRoot
import com.bradara.android.core.testing.withDescendants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollapsibleContentWithTitleTest {

    /** The header's accessibility click opens the section and tells the parent, as a tap on the header does. */
    @Test
    fun theHeadersAccessibilityClickReportsTheNewOpenState() {
        // Records every value passed to openStateChanged, in order; listOf(true) means exactly one
        // change, to open.
        val changes = mutableListOf<Boolean>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CollapsibleContentWithTitle(title = "Goals", backgroundColor = Color.White, openStateChanged = { changes += it }) { Text("rows") }
        }
        // Runs the first composition so the semantics tree exists before composeRoot reads it.
        shadowOf(Looper.getMainLooper()).idle()

        // Searches the unmerged tree so the header node is found on its own. getOrElse gives nodes
        // without a content description an empty list, so only the node described exactly as
        // "Expand" matches.
        composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.withDescendants()
            .first { it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } == listOf("Expand") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Lets the state change from the click settle and the callback run before the assertion.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(true), changes)
    }
}
