/*
 * Checks that opening a story through a deeplink succeeds even when every page of that story has
 * already been read. The test starts the SDK through its content provider and takes the stories
 * data source for a collection scope from the SDK graph. It seeds that source's data model with
 * one read and one unread story, then enters the read one and watches the entry point's loading
 * events. Whatever graph existed before the test is put back afterwards, so later tests see it
 * unchanged.
 */
package com.torsano.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.torsano.CompletedEvent
import com.torsano.LoadingEvent
import com.torsano.MediaLoadingListener
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.AutoReloadConfig
import com.torsano.domain.entities.stories.Story
import com.torsano.device.contentprovider.StorytellerContentProvider
import com.torsano.remote.dtos.ClipMediaType
import com.torsano.ui.di.StorytellerComponent
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.di.StorytellerDependencies
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoriesDataSourceTest {

    /**
     * Captured when the test instance is built, before the content provider runs; it is null when
     * no graph had been set, and then nothing is restored after the test.
     */
    private val sdkGraph: StorytellerComponent? = runCatching { StorytellerDependencies.component }.getOrNull()

    @After
    fun giveTheGraphBack() {
        sdkGraph?.let { StorytellerDependencies.component = it }
    }

    @Test
    fun aDeeplinkOpensAStoryAlreadyRead() {
        // The SDK's start, as the system runs it before the application.
        Robolectric.setupContentProvider(StorytellerContentProvider::class.java)
        // The same scope object is used to get the source and to enter the story, so both calls
        // refer to one collection.
        val selection = CollectionScope(listOf("news"))
        val source = StorytellerComponentHolder.component.storageProvider.get()
            .getSourceFor(selection, Logger2("test")).clipsRepositoryImpl.get()
        val read = Story("read", pages = listOf(Page("read1", "read", ClipMediaType.IMAGE, "url")))
        val unread = Story("unread", pages = listOf(Page("unread1", "unread", ClipMediaType.IMAGE, "url")))
        // The only page id in the second argument, "read1", is the single page of story "read", so
        // that story is fully viewed while "unread" is not.
        source.storiesDataModel.feedStories(listOf(read, unread), setOf("read1"), emptySet(), emptyMap(), false, AutoReloadConfig.DEFAULT)
        val events = mutableListOf<LoadingEvent>()

        val entered = source.enterStory(
            context = ApplicationProvider.getApplicationContext<Application>(),
            selection = selection,
            storyId = "read",
            fromDeeplink = true,
            playbackMode = PlaybackMode.SINGLE,
            belongsToSearchResults = false,
            entryPointMediaDataLoadListener = object : MediaLoadingListener {
                // Collects every event the entry point listener receives, in the order they
                // arrive.
                override fun onEvent(event: LoadingEvent) { events += event }
            },
            headlessReason = OpenedReason.DEEPLINK,
            preferredNavAnalyticsContext = null,
        )

        assertTrue(entered)
        // Exactly one CompletedEvent and nothing before it, so no loading or failure event reaches
        // the listener on this path.
        assertEquals(listOf(CompletedEvent), events)
        // Entering also makes the chosen story the active one in the data model.
        assertEquals("read", source.storiesDataModel.activeStoryFlow.value?.id)
    }
}
