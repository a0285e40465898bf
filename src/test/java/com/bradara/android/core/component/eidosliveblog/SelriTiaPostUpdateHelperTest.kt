/*
 * Applies a list of post updates to the live blog's shown posts and checks the resulting order and
 * content, with the helper built lazily from the settings fixture's summary service.
 */
package com.bradara.android.core.component.eidosliveblog

import android.app.Application
import com.bradara.android.core.component.eidosliveblog.adapter.PostUpdateWrapperViewModel
import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.android.core.testing.SettingsFixture
import com.bradara.features.eidos.api.models.legacy.datamodel.SelriTiaUpdateType
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A poll's updates applied to the live blog's posts, with the helper built as the app builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelriTiaPostUpdateHelperTest {

    private val fixture = SettingsFixture()

    private val helper by lazy { SelriTiaPostUpdateHelper(fixture.summaryService()) }

    /**
     * Shown posts carry "shown <id>" as content and updates carry "new <id>", so the content tells
     * which version of a post survived.
     */
    private fun shown(id: String) = PostWrapperViewModel(id, Date(0), "shown $id", null)

    private fun update(id: String, operation: SelriTiaUpdateType) = PostUpdateWrapperViewModel(id, Date(0), "new $id", null, operation, null)

    @Test
    fun deletesGoReplacementsStayInPlaceAndAddedPostsGoOnTopBelowTheSummary() {
        val summary = shown(SUMMARY)
        // Traced: b is deleted, c is replaced where it stands, x and y are added below the summary
        // in the order they arrive, a ends up after them with its new content, and the update for
        // gone, which matches no shown post, adds nothing.
        val result = helper.applyUpdatesToItems(
            listOf(summary, shown("a"), shown("b"), shown("c")),
            listOf(
                update("b", SelriTiaUpdateType.DELETE), update("c", SelriTiaUpdateType.UPDATE),
                update("x", SelriTiaUpdateType.ADD), update("y", SelriTiaUpdateType.ADD),
                update("a", SelriTiaUpdateType.ADD), update("gone", SelriTiaUpdateType.UPDATE),
            ),
        )

        assertEquals(listOf(SUMMARY, "x", "y", "a", "c"), result.map { it.id })
        // The shown summary keeps both its own instance and its first place.
        assertSame(summary, result[0])
        assertEquals(listOf("new x", "new y", "new a", "new c"), result.drop(1).map { it.content })

        // An added summary goes first, above posts added before it.
        val withSummary = helper.applyUpdatesToItems(
            listOf(shown("a")), listOf(update("n", SelriTiaUpdateType.ADD), update(SUMMARY, SelriTiaUpdateType.ADD)),
        )
        assertEquals(listOf(SUMMARY, "n", "a"), withSummary.map { it.id })
    }

    private companion object {
        /**
         * The id that marks the sticky summary post.
         */
        const val SUMMARY = "SUMMARY_STICKY_POST_ID"
    }
}
