/*
 * Renders StandingsContentPage in a Robolectric activity with no standing items and checks the
 * texts in its semantics tree. The page gets a title, one filter and a footnote. After the main
 * looper is idled, the test expects the title, the filter's label and the footnote's two parts
 * joined by a space to be among the texts shown. Standing cards play no part, since the list is
 * empty.
 */
package com.bradara.feature.standings.compose.all

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.bradara.android.core.component.ui.compose.competition.FilterModel
import com.bradara.android.core.testing.composeRoot
import com.bradara.android.core.testing.texts
import com.bradara.feature.common.datamodels.standings.FootnoteTextWithLink
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandingsContentPageTest {

    /** The caller's title, filter and footnote are drawn on the page, not only its group cards. */
    @Test
    fun thePageShowsItsTitleFilterRowAndFootnote() {
        // setup moves the activity through creation to the resumed state, so setContent has a
        // window to draw into.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // selectedFilter "A" matches the only filter's key, whose label "Group A" is expected
            // on screen.
            StandingsContentPage(
                shouldScrollToTop = false,
                standingItems = emptyList(),
                filters = listOf(FilterModel("A", "Group A")),
                title = "League phase",
                callbackSelection = {},
                standingsNavigation = StandingsNavigation.DEFAULT,
                shareLink = null,
                model = null,
                selectedFilter = "A",
                footnote = FootnoteTextWithLink("Ties are broken by", "the full procedure", "https://example.com"),
                onScrollToTop = {},
            )
        }
        // Runs the pending main-looper work, so the content set above is composed before the tree
        // is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The unmerged tree lists each text node's own text instead of merging it into a parent's.
        val shown = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.texts()
        // containsAll ignores order and any other texts. The full list is printed as the failure
        // message.
        assertTrue(shown.toString(), shown.containsAll(listOf("League phase", "Group A", "Ties are broken by the full procedure")))
    }
}
