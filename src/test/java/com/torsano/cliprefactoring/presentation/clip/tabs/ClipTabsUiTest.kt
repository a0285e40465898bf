/*
 * Checks that the clip screen's header search button calls onSearchClick. ClipScreen is composed
 * with search enabled, a current clip, the header on and a pager with no pages, and the button is
 * clicked through the semantics tree. With no pages drawn, the search button is expected to be the
 * only node with a click action, which lets the test find it without a tag.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.ui.semantics.SemanticsActions
import com.bradara.android.core.testing.composeRoot
import com.bradara.android.core.testing.unused
import com.bradara.android.core.testing.withDescendants
import com.torsano.cliprefactoring.data.remote.response.clip.ThumbnailsModel
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.domain.model.followcategory.FollowCategoryStatusModel
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.theme.builders.ThemeType
import com.torsano.domain.entities.theme.builders.UiThemeBuilder
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClipTabsUiTest {

    /** With search on and a clip shown, the header's search button runs the screen's search. */
    @OptIn(ExperimentalFoundationApi::class)
    @Test
    fun theSearchButtonRunsTheScreensSearch() {
        val clip = ClipModel(
            id = "clip", externalId = "clip", title = "A goal", playcardUrl = "", url = "https://clip", isAd = false,
            isLive = false, categories = emptyList(), thumbnails = ThumbnailsModel(), eyebrow = null,
        )
        val feed = ClipFeedModel("Clips", "", persistentListOf(), false, false, null, 0L, 0, false, false)
        val uiState = ClipUiState(
            theme = UiThemeBuilder().toUiTheme(ThemeType.LIGHT_AND_DARK).light, feed = feed, currentClip = clip,
            isSearchEnabled = true,
        )
        // Counts calls to onSearchClick; exactly one is expected after the single click.
        var searches = 0
        // setup() takes the activity through create, start and resume, so the content set next is
        // attached to a window.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // No pages, so only the header draws.
            ClipScreen(
                pagerState = rememberPagerState(pageCount = { 0 }), startClipId = "", clipKey = ClipKey("collection"),
                uiState = uiState, preloadedFeed = false, searchInput = null, state = null, showHeader = true,
                singleFeed = false, showOverlay = false, openedReason = OpenedReason.CLIP_LIST_TAPPED,
                followCategoryStatus = FollowCategoryStatusModel(null), clipScreenState = unused(), clipEventHolder = unused(),
                onCategoryNavigate = unused(), onBackPressed = unused(), onClipShown = {}, onShareClick = {}, onLikeClick = {},
                onSearchClick = { searches++ }, onCategoryClick = {}, onUpdateCurrentClipId = {}, onDismiss = null,
                onPageSelected = {}, onClipChanged = {}, onMediaLoadingEvent = {}, onActionButtonClick = { _, _ -> },
                onCategoryBoundsChanged = {}, onProgressBarTap = {}, onProgressBarBack = {},
            )
        }
        // Idling runs the pending composition and layout, so the semantics tree exists before it
        // is searched.
        shadowOf(Looper.getMainLooper()).idle()

        // composeRoot returns a nullable root, and !! fails the test if there is none. The
        // unmerged tree keeps each clickable node's own OnClick instead of merging it into a
        // parent. single throws if no node or more than one node has OnClick, so an extra
        // clickable element in the header would also fail the test.
        composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.withDescendants()
            .single { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals(1, searches)
    }
}
