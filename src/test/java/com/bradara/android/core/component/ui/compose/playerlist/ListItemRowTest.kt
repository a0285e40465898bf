/*
 * Composes one ListItemRow with a Selectable state and a selected flag held by the test. It fires
 * the click action of the first clickable semantics node, then checks that the flag turned true
 * and that the Selectable callback ran exactly once.
 */
package com.bradara.android.core.component.ui.compose.playerlist

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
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
class ListItemRowTest {

    /** A tap on a selectable row selects it and tells the row's state, so the caller learns of the selection. */
    @Test
    fun aTapOnASelectableRowSelectsItAndCallsItsSelectionCallback() {
        // Counts callback calls, so a tap that reported twice would show up as 2.
        var changes = 0
        // Lives outside the composition so the test can read it after the click; it starts false,
        // so true can only come from the tap.
        val selected = mutableStateOf(false)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ListItemRow(Modifier, ListItemModel("7", "", "Player", null), ItemState.Selectable<ListItemModel>(false) { changes += 1 }, selected) {}
        }
        shadowOf(Looper.getMainLooper()).idle()

        // Takes the first node in tree order that has OnClick. The assertions read the state
        // object and counter right after the click, with no looper idle between.
        composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.withDescendants()
            .first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals(true, selected.value)
        assertEquals(1, changes)
    }
}
