/*
 * Drives the clip repository against a remote source whose feed each test swaps in, and an
 * in-memory source whose saved feed is a state flow prefilled with one cached clip. User status
 * uses the real tracker on Robolectric preferences, so viewed-page marks can be checked after a
 * load. One test shows a requested clip missing from the fetched feed being loaded by id, put
 * first and having its viewed mark cleared. The other shows a failed load returning the cached
 * feed and reporting false through the callback.
 */
package com.torsano.data.clips

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.torsano.data.ads.StorytellerDelegateProvider
import com.torsano.data.clips.ports.ClipsInMemoryDataSource
import com.torsano.data.clips.ports.ClipsPrefsDataSource
import com.torsano.data.clips.ports.ClipsRemoteDataSource
import com.torsano.data.platform.BaseLogger
import com.torsano.data.storage.PreferenceStorage
import com.torsano.data.storage.ReadStatusServiceImpl
import com.torsano.data.stories.InMemoryClipLikeService
import com.torsano.data.stories.InMemoryClipShareService
import com.torsano.data.stories.UserStatusTracker
import com.torsano.domain.clips.entities.Clip
import com.torsano.domain.clips.entities.ClipFeed
import com.torsano.remote.common.ApiException
import com.torsano.ui.common.ContentNotFoundEventsImpl
import com.torsano.ui.di.provider.MainDispatcherProvider
import com.torsano.ui.search.SearchInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClipRepositoryImplTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val status =
        UserStatusTracker(ReadStatusServiceImpl(PreferenceStorage(context), Json), InMemoryClipLikeService(), InMemoryClipShareService())
    /**
     * Each test replaces this lambda; the remote source's feed calls all answer with it.
     */
    private var feed: () -> ClipFeed = { ClipFeed.EMPTY }
    /**
     * Starts with a single clip "cached", which a failed load must leave in place and return.
     */
    private val saved = MutableStateFlow(ClipFeed(listOf(Clip(id = "cached"))))

    private val remote = object : ClipsRemoteDataSource {
        override suspend fun getClipFeed(forceRefresh: Boolean, collectionId: String, page: Int, cursor: String?) = feed()
        override suspend fun getClipFeedPage(collectionId: String, page: Int, cursor: String?) = feed()
        override suspend fun searchClips(searchInput: SearchInput) = feed()
        // Builds a clip from the requested id, so a clip absent from the feed can still be fetched
        // by id.
        override suspend fun getClip(clipId: String, isPreview: Boolean) = Clip(id = clipId)
        override suspend fun prefetchClip(clipId: String) = 0
    }
    private val memory = object : ClipsInMemoryDataSource {
        override val collectionId = MutableStateFlow("collection")
        override val searchInput = MutableStateFlow<SearchInput?>(null)
        override val clipFeed = saved
        // The reset flag is ignored: every save replaces the flow's value, which the tests then
        // read back.
        override fun saveClipFeed(clipFeed: ClipFeed, reset: Boolean) {
            saved.value = clipFeed
        }
    }
    private val repository = ClipRepositoryImpl(
        remote, memory, object : ClipsPrefsDataSource {}, StorytellerDelegateProvider(), object : BaseLogger() {},
        ContentNotFoundEventsImpl(), Dispatchers.Unconfined,
        object : MainDispatcherProvider { override fun get() = Dispatchers.Main }, context, status,
    )

    @Test
    fun aRequestedClipMissingFromTheFeedIsLoadedAndShownFirst() {
        // This id is in neither fetched clip, "a" or "b".
        val requested = "0b7c2f4e-1d2a-4c3b-9e8f-5a6b7c8d9e0f"
        // Marked viewed first, so the test can see the load remove that mark.
        status.addViewedPage(requested)
        feed = { ClipFeed(listOf(Clip(id = "a"), Clip(id = "b"))) }

        runBlocking { repository.fetchClipFeed(true, false, false, requested, null) }

        // The requested clip goes in front, and the fetched feed follows in its own order.
        assertEquals(listOf(requested, "a", "b"), saved.value.clips.map { it.id })
        assertFalse(status.viewedPageIds.contains(requested))
    }

    @Test
    fun aFailedLoadKeepsTheCachedFeed() {
        feed = { throw ApiException("offline") }
        var loaded: Boolean? = null

        // The trailing lambda receives whether the load succeeded.
        val result = runBlocking { repository.fetchClipFeed(true, false, false, null) { loaded = it } }

        assertEquals(listOf("cached"), result.clips.map { it.id })
        // The callback ran and reported failure, as opposed to never being called, which would
        // leave null.
        assertEquals(false, loaded)
    }
}
