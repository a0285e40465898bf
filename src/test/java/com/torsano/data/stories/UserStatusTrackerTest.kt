/*
 * Checks that what a UserStatusTracker saves to the device preferences is what a fresh tracker
 * over the same preferences reads back. It also checks that stored status it cannot parse gives an
 * empty start. Each call to startTracker builds a tracker the same way, so a second call acts as
 * the next app start. The first tracker's additions reach that second tracker only through
 * saveChanges.
 */
package com.torsano.data.stories

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.torsano.data.storage.PreferenceStorage
import com.torsano.data.storage.ReadStatusServiceImpl
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserStatusTrackerTest {

    private val preferences = PreferenceStorage(ApplicationProvider.getApplicationContext<Application>())

    /** A tracker as the SDK's graph makes it at a start, over the status kept on the device. */
    private fun startTracker() =
        UserStatusTracker(ReadStatusServiceImpl(preferences, Json), InMemoryClipLikeService(), InMemoryClipShareService())

    @Test
    fun savedStatusIsWhatTheNextStartReadsTrimmedToTheLatest() {
        val tracker = startTracker()
        (1..4001).forEach { tracker.addViewedPage("page$it") }
        tracker.addAnswer("poll-answer")
        tracker.addQuestion("question", "answer")
        tracker.addQuestion("timed-out", null)
        // clip1 is shared twice but is read back once, and the question with a null answer is
        // still kept as a pair.
        tracker.addSharedPages(listOf("clip1", "clip1", "clip2"))
        tracker.saveChanges()

        val next = startTracker()
        assertEquals(4000, next.viewedPageIds.size)
        assertEquals("page2", next.viewedPageIds.first())
        assertEquals(listOf("poll-answer"), next.answerIds)
        assertEquals(listOf("question" to "answer", "timed-out" to null), next.questionIds)
        assertEquals(listOf("clip1", "clip2"), next.sharedPageIds)
    }

    @Test
    fun unreadableStoredStatusStartsEmpty() {
        // commit writes at once, so the tracker built next reads this malformed value under the
        // status key.
        preferences.sharedPreferences.value.edit().putString("StorytellerPrefs.PREFS_KEY_USER_STATUS", "{not json").commit()

        val tracker = startTracker()
        assertTrue(tracker.viewedPageIds.isEmpty())
        assertTrue(tracker.questionIds.isEmpty())
    }
}
