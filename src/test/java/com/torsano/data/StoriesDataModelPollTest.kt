/*
 * Checks two parts of the stories data model, built over real read-status storage and use cases.
 * Answering a poll must update the page's poll state and save the answer. It must also send one
 * VOTED_POLL analytics event carrying the story, page, answer, playback mode, search term,
 * categories and context. Feeding stories must drop a repeated story from the pager list. A test
 * that swaps the SDK dependency graph has the saved graph put back after it.
 */
package com.torsano.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import coil.ImageLoader
import com.torsano.data.platform.BaseLogger
import com.torsano.data.preloading.ImagePreloaderApi
import com.torsano.data.preloading.PreloadManager
import com.torsano.data.preloading.PreloadState
import com.torsano.data.preloading.Preloadable
import com.torsano.data.storage.PreferenceStorage
import com.torsano.data.storage.ReadStatusServiceImpl
import com.torsano.data.stories.InMemoryClipLikeService
import com.torsano.data.stories.InMemoryClipShareService
import com.torsano.data.stories.UserStatusTracker
import com.torsano.domain.audio.GlobalMuteStateManager
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.AutoReloadConfig
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.usecases.analytics.AnalyticsEventSink
import com.torsano.domain.usecases.data.InitialPageResolver
import com.torsano.domain.usecases.data.OrderStoriesUseCase
import com.torsano.domain.usecases.interactions.MarkPageAsReadUseCase
import com.torsano.domain.usecases.interactions.PollInteractionUseCases
import com.torsano.domain.usecases.interactions.QuizInteractionUseCases
import com.torsano.domain.usecases.interactions.SavePollAnswerUseCase
import com.torsano.domain.usecases.interactions.SaveQuizAnswerUseCase
import com.torsano.remote.dtos.ClipMediaType
import com.torsano.ui.common.EntryStore
import com.torsano.ui.common.LoadingManager
import com.torsano.ui.di.StorytellerComponent
import com.torsano.ui.di.StorytellerDependencies
import com.torsano.ui.search.SearchInput
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoriesDataModelPollTest {

    /**
     * Builds an interface proxy that answers every call, hashCode, equals and toString included,
     * with answer applied to the method's name.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * This is read when the test instance is made. runCatching turns a failing read into null, and
     * then nothing is put back afterwards.
     */
    private val sdkGraph: StorytellerComponent? = runCatching { StorytellerDependencies.component }.getOrNull()

    @After
    fun giveTheGraphBack() {
        // Puts the saved graph back, because the second test replaces it with a fake.
        sdkGraph?.let { StorytellerDependencies.component = it }
    }

    @Test
    fun aVoteIsThePagesPollStateSavedAndReportedAsAPollVote() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Poll answers are saved through this tracker's read-status service, and answerIds is read
        // back from it below.
        val status = UserStatusTracker(ReadStatusServiceImpl(PreferenceStorage(context), Json), InMemoryClipLikeService(), InMemoryClipShareService())
        val events = mutableListOf<StorytellerUserActivity>()
        val sink = object : AnalyticsEventSink {
            override fun track(activity: StorytellerUserActivity) { events += activity }
        }
        val model = storiesModel(context, status, sink)
        // The model looks up poll state by page id, and answerPoll is expected to set the answer
        // on this flow, which starts as null.
        model.pollStates = mapOf("page" to PollData(MutableStateFlow(null)))
        // Supplies the categories and search term that the vote event carries: "news" and "goal".
        val list = object : QuizDataSource {
            override val categories = listOf("news")
            override val searchFilter = SearchInput.EMPTY.copy(searchQuery = "goal")
        }

        // "LIST" is the playback mode and the map is the context, and both are copied into the
        // event unchanged.
        model.answerPoll(
            Story("story"), Page("page", "story", ClipMediaType.POLL, "url"), "answer", "LIST", list, hashMapOf("from" to "home"),
        )

        assertEquals("answer", model.pollStates.getValue("page").answerId.value)
        assertTrue("answer" in status.answerIds)
        // single also requires that answering sends exactly one event.
        val vote = events.single()
        assertEquals(StorytellerUserActivity.EventType.VOTED_POLL, vote.type)
        assertEquals(listOf("story", "page", "answer", "LIST", "goal"), listOf(vote.storyId, vote.pageId, vote.pollAnswerId, vote.storyPlaybackMode, vote.searchTerm))
        assertEquals(listOf("news"), vote.categories)
        assertEquals(hashMapOf("from" to "home"), vote.context)
    }

    @Test
    fun aStoryFedTwiceIsInThePagerOnceSoTheNextStoryComesSecond() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The SDK's debug check reads the context of the SDK graph.
        StorytellerDependencies.component = fake { name -> if (name == "getContext") context else error(name) }
        val status = UserStatusTracker(ReadStatusServiceImpl(PreferenceStorage(context), Json), InMemoryClipLikeService(), InMemoryClipShareService())
        val model = storiesModel(context, status, object : AnalyticsEventSink {
            override fun track(activity: StorytellerUserActivity) = Unit
        })
        val a = Story("a", pages = listOf(Page("a1", "a", ClipMediaType.IMAGE, "url")))
        val b = Story("b", pages = listOf(Page("b1", "b", ClipMediaType.IMAGE, "url")))

        // Story a appears twice; the pager list is expected to hold it once, in the order in which
        // stories first appear.
        model.feedStories(listOf(a, a, b), emptySet(), emptySet(), emptyMap(), false, AutoReloadConfig.DEFAULT)

        assertEquals(listOf(a, b), model.pagerStoriesFlow.value)
        assertEquals(2, model.getStoryIndex(b))
    }

    private fun storiesModel(context: Application, status: UserStatusTracker, sink: AnalyticsEventSink): StoriesDataModel {
        // The image preloader and preload manager do nothing, and publicEvents is a flow that
        // nothing emits to, so no preloading affects the model.
        val loadingManager = LoadingManager(
            context,
            object : ImagePreloaderApi { override fun preload(url: String, tag: Preloadable) = Unit },
            object : PreloadManager {
                override val publicEvents = MutableSharedFlow<PreloadState>()
                override fun cancelAll(preFetcher: Preloadable) = Unit
                override fun preload(videoUri: String, preFetcher: Preloadable, isAd: Boolean) = Unit
            },
            EntryStore(),
            ImageLoader.Builder(context).build(),
        )
        // The poll and quiz use cases share the one tracker and sink, so the saved answer and the
        // tracked event both end up where the test reads them. The Unconfined scope runs launched
        // work at once on the calling thread, so results can be checked without waiting.
        return StoriesDataModel(
            loadingManager, MarkPageAsReadUseCase(status), InitialPageResolver, OrderStoriesUseCase(),
            PollInteractionUseCases(SavePollAnswerUseCase(status), sink),
            QuizInteractionUseCases(SaveQuizAnswerUseCase(status), sink),
            object : ClipDataSource {
                // getSource and getSourceFor throw if called, so a test that reached them would
                // fail; the other members answer empty, false or nothing.
                override fun getSource(scope: DataScope?) = error("not used")
                override fun getAll() = emptyList<Any>()
                override fun getSourceFor(scope: DataScope?, logger: Logger2?) = error("not used")
                override fun register(logger: Logger2?) = Unit
                override fun containsAny(vararg loggers: Logger2?) = false
                override fun share(logger: Logger2?, scope: DataScope?, shareResultHandler: Function1<in com.torsano.ui.di.datasource.ScopeContainer, Unit>?) = Unit
            },
            CoroutineScope(Dispatchers.Unconfined), object : BaseLogger() {}, GlobalMuteStateManager(),
        )
    }
}
