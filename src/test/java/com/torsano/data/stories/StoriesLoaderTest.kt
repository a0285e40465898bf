/*
 * Runs StoriesLoader's first fetch against fakes. It checks each story's and page's read state and
 * which stories and pages get marked through the ad marking use cases. Interfaces the loader only
 * partly uses are faked with a java.lang.reflect.Proxy that answers by method name, and the status
 * repository reports pages "a1" and "a2" as viewed. Before each test the SDK graph is swapped for
 * one that only answers getContext, and a graph that existed beforehand is restored after.
 */
package com.torsano.data.stories

import com.torsano.data.StoryAdsRepository
import com.torsano.data.platform.BaseLogger
import com.torsano.data.settings.SettingsRepository2
import com.torsano.data.storage.UserService
import com.torsano.domain.settings.entities.AdConfiguration
import com.torsano.domain.settings.entities.AdSource
import com.torsano.domain.settings.entities.Settings
import com.torsano.domain.settings.entities.ShareMethod
import com.torsano.domain.settings.entities.SharingInstructions
import com.torsano.domain.settings.entities.StoryAdsConfiguration
import com.torsano.domain.usecases.attributes.StorytellerUserAttributes
import com.torsano.domain.usecases.data.MarkPageAsAdRequesterUseCase
import com.torsano.domain.usecases.data.MarkStoryReadUseCase
import com.torsano.remote.api.StorytellerApiService
import com.torsano.remote.dtos.CountDto
import com.torsano.remote.dtos.PageDto
import com.torsano.remote.dtos.ReadState
import com.torsano.remote.dtos.StoryDto
import com.torsano.remote.dtos.StoryRowDto
import com.torsano.remote.dtos.ThumbnailsDto
import com.torsano.ui.common.ContentNotFoundEventsImpl
import com.torsano.ui.di.StorytellerComponent
import com.torsano.ui.di.StorytellerDependencies
import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoriesLoaderTest {

    /**
     * Every call on the proxy is answered by the lambda given only the method's name; arguments
     * are ignored, and a value of the wrong type fails when that method is called.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private var sdkGraph: StorytellerComponent? = null

    @Before
    fun giveTheSdkGraphAContext() {
        // The story list's placeholders read their count from the SDK graph's context; a graph
        // that an earlier test started is given back after.
        sdkGraph = runCatching { StorytellerDependencies.component }.getOrNull()
        // Any method of the fake graph other than getContext raises an error naming the method, so
        // an unexpected use shows up at once.
        StorytellerDependencies.component = fake<StorytellerComponent> { name -> if (name == "getContext") RuntimeEnvironment.getApplication() else error(name) }
    }

    @After
    fun giveTheGraphBack() {
        sdkGraph?.let { StorytellerDependencies.component = it }
    }

    /**
     * Ids in the order the loader marks them, through markStoryRead and markPageRead respectively.
     */
    private val markedStories = mutableListOf<String>()
    private val markedPages = mutableListOf<String>()

    /**
     * Pages get empty URLs and are skippable; only their ids matter to these tests.
     */
    private fun story(id: String, vararg pageIds: String) = StoryDto(
        id = id, title = id, profilePictureUrl = "", initialPage = 0, timestamp = "", thumbnails = ThumbnailsDto(), sortOrder = 0,
        pageDtos = pageIds.map { PageDto(id = it, url = "", showSwipeUpUi = false, skippable = true) },
    )

    /**
     * Only the story ads configuration varies between tests; the ad source is always Storyteller,
     * and the loader fetches once with loadMore false.
     */
    private fun load(storyAds: StoryAdsConfiguration, vararg stories: StoryDto): StoriesLoader {
        val settings = Settings(
            shareMethod = ShareMethod.LINK, adSource = AdSource.Storyteller, sharingInstructions = SharingInstructions(),
            adConfig = AdConfiguration(storyAds = storyAds), theme = null, followFrom = "",
        )
        val ads = object : StoryAdsRepository {
            override fun markStoryRead(storyId: String) { markedStories += storyId }
            override fun markPageRead(pageId: String) { markedPages += pageId }
        }
        val remote = object : RemoteDataSource {
            override suspend fun fetchStories(
                loadMore: Boolean, categories: List<String>?, category1: String?, category2: String?, category3: String?,
                userAttributes: Map<String, String>, userId: String?,
            ) = StoryRowDto(stories = stories.toList(), hasMore = false)

            override suspend fun fetchCount(category: String, userAttributes: Map<String, String>, userId: String?) = CountDto()
        }
        val userService = object : UserService {
            override fun userId(): String? = null
            override fun getSessionId(): String? = null
        }
        // Every call on this API throws, as none of these stories has a poll or quiz page for the
        // fetchers to load.
        val api = fake<StorytellerApiService> { error("no poll or quiz page") }
        val loader = StoriesLoader(
            loggingService = object : BaseLogger() {},
            storiesListRepo = StoriesListRepo(),
            statusRepo = fake<StatusRepository> { name ->
                if (name == "getViewedPageIds") mutableListOf("a1", "a2") else mutableListOf<Any>()
            },
            delegate = ContentNotFoundEventsImpl(),
            storyRemoteDataSource = remote,
            pollDtoRepo = SetStoriesFetcher(api, userService),
            quizDtoRepo = SetStoryItemsFetcher(api, userService),
            settingsRepository = object : SettingsRepository2 {
                override fun currentSettings() = settings
                override fun getSettings() = settings
            },
            userAttributes = fake<StorytellerUserAttributes> { emptyMap<String, String>() },
            userService = userService,
            markStoryAsAdRequesterUseCase = MarkStoryReadUseCase(ads),
            markPageAsAdRequesterUseCase = MarkPageAsAdRequesterUseCase(ads),
        )
        runBlocking { loader.fetchStories(loadMore = false, categories = listOf("c")) }
        return loader
    }

    @Test
    fun aStoryIsReadWhenEveryPageWasViewedAndEachStoryMayBeFollowedByAnAd() {
        // "a" has both pages viewed, but "b" has "b1" unviewed, so only "a" is fully read.
        val loader = load(StoryAdsConfiguration.BetweenStories, story("a", "a1", "a2"), story("b", "b1", "a1"))

        val stories = loader.storiesState.stories.associateBy { it.id }
        assertEquals(ReadState.READ, stories.getValue("a").readState)
        assertEquals(ReadState.UNREAD, stories.getValue("b").readState)
        // A page viewed in another story, here "a1", still counts as read inside "b".
        assertEquals(listOf(ReadState.UNREAD, ReadState.READ), stories.getValue("b").pages.map { it.readState })
        // Page order within the story keeps the sent order, recorded as 0 and 1.
        assertEquals(listOf(0, 1), stories.getValue("b").pages.map { it.originalIndex })
        assertFalse(loader.hasMore)
        // Compared as a set, since only which stories are marked matters, not the order.
        assertEquals(setOf("a", "b"), markedStories.toSet())
    }

    @Test
    fun adSlotsBetweenPagesFollowThePageCountAndMoveToTheStoryNearItsEnd() {
        // Every 2 pages: the slot after the 2nd page stays on the page; the one after the 4th is
        // too close to the story's end, so the ad goes after the story.
        load(StoryAdsConfiguration.BetweenStoriesAndPages(enableAdAfterStoryCount = 1, enableAdAfterPageCount = 2, maxAdCount = 5),
            story("s", "p1", "p2", "p3", "p4", "p5"))

        assertEquals(listOf("p2"), markedPages)
        assertEquals(listOf("s"), markedStories)
    }
}
