/*
 * Checks that FetchHtmlContentCoroutine, run on a page that fetches nothing, sets the session to
 * ErrorState for that page and leaves userAgent unset.
 */
package com.torsano.ui.bottomsheet

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.torsano.data.platform.BaseLogger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FetchHtmlContentCoroutineTest {

    @Test
    fun aPageThatFetchesNothingIsAnErrorAndLeavesTheUserAgent() {
        val page = "https://example.test/sheet"
        val session = PageSession(ApplicationProvider.getApplicationContext(), object : BaseLogger() {}, null)

        // The coroutine is invoked with the runBlocking scope, and runBlocking waits for anything
        // launched in it before the assertions run.
        runBlocking { FetchHtmlContentCoroutine(session, page)(this) }

        assertEquals(ErrorState(page), session.state.value)
        assertNull(session.userAgent)
    }
}
