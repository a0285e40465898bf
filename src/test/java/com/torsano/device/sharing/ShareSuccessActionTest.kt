/*
 * Runs ShareSuccessAction end to end against a real StoriesDataModel and a sink that records
 * analytics, then checks the single SHARE_SUCCESS event it reports. The test sets the model's
 * pager state directly. The scope container and the SDK graph are reflection fakes that answer
 * only the getters the action reaches. The global SDK graph is swapped for this test and put back
 * afterwards. The expected indexes show that story and page positions are reported counting from
 * one, in pager order.
 */
package com.torsano.device.sharing

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import coil.ImageLoader
import com.torsano.data.ClipDataSource
import com.torsano.data.QuizDataSource
import com.torsano.data.StoriesDataModel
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
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.usecases.analytics.AnalyticsEventSink
import com.torsano.domain.usecases.data.InitialPageResolver
import com.torsano.domain.usecases.data.OrderStoriesUseCase
import com.torsano.domain.usecases.data.StoryReadStatus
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
import com.torsano.ui.di.datasource.ScopeContainer
import com.torsano.ui.search.SearchInput
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareSuccessActionTest {

    /**
     * Builds an interface instance that answers each call by method name alone and ignores the
     * arguments. Kotlin properties arrive as their getters, such as getQuizDataSource. A fake that
     * answers with error makes any unexpected call fail the test, naming the method.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * This is read when the test instance is made, before the test replaces the graph. runCatching
     * covers a graph that was never set, and in that case nothing is restored.
     */
    private val sdkGraph: StorytellerComponent? = runCatching { StorytellerDependencies.component }.getOrNull()

    @After
    fun giveTheGraphBack() {
        // Puts the earlier graph back so that later tests in the same process do not see this
        // test's fake.
        sdkGraph?.let { StorytellerDependencies.component = it }
    }

    @Test
    fun aChosenShareTargetIsReportedAsTheSharedPagesShareSuccess() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val status = UserStatusTracker(ReadStatusServiceImpl(PreferenceStorage(context), Json), InMemoryClipLikeService(), InMemoryClipShareService())
        val events = mutableListOf<StorytellerUserActivity>()
        // Collects every tracked activity so the test can require exactly one.
        val sink = object : AnalyticsEventSink {
            override fun track(activity: StorytellerUserActivity) { events += activity }
        }
        // The preloader stubs ignore every request given to them.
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
        // Dispatchers.Unconfined starts the model's coroutines in the calling thread. The clip
        // source fails on any use, so the share path must not reach it.
        val model = StoriesDataModel(
            loadingManager, MarkPageAsReadUseCase(status), InitialPageResolver, OrderStoriesUseCase(),
            PollInteractionUseCases(SavePollAnswerUseCase(status), sink),
            QuizInteractionUseCases(SaveQuizAnswerUseCase(status), sink),
            fake<ClipDataSource> { error(it) },
            CoroutineScope(Dispatchers.Unconfined), object : BaseLogger() {}, GlobalMuteStateManager(),
        )
        // The shared page is the first page of the second story in the pager.
        val page = Page("page", "story", ClipMediaType.POLL, "url")
        val story = Story("story", pageCount = 1, pages = listOf(page))
        // The story is at position 0 here but at position 1 in pagerStoriesFlow. The expected
        // storyIndex of 2 is its pagerStoriesFlow position plus one, so the index follows pager
        // order.
        model.pagerItemsFlow.value = listOf(StoryReadStatus(story, false))
        model.pagerStoriesFlow.value = listOf(Story("other"), story)
        // The search filter's query is the only source of goal, which the assertion below expects
        // as the event's searchTerm.
        val list = object : QuizDataSource {
            override val categories = listOf("news")
            override val searchFilter = SearchInput.EMPTY.copy(searchQuery = "goal")
        }
        // Hands the action the model and the list source; any other lookup fails with its name.
        val scope = fake<ScopeContainer> { name ->
            when (name) {
                "getDataRepositoryUseCase" -> Provider { model }
                "getQuizDataSource" -> Provider<QuizDataSource> { list }
                else -> error(name)
            }
        }
        // Only the mute state manager provider is answered; any other getter throws.
        StorytellerDependencies.component = fake { name ->
            if (name == "getGlobalMuteStateManagerProvider") Provider { GlobalMuteStateManager() } else error(name)
        }

        // shareSuccess suspends, so runBlocking waits until it has completed.
        runBlocking {
            // The share target string, the playback mode and the context map reach the event
            // unchanged.
            ShareSuccessAction(scope, "page", sink, "com.example.mail/.Compose", "LIST", hashMapOf("from" to "home")).shareSuccess()
        }

        val shared = events.single()
        assertEquals(StorytellerUserActivity.EventType.SHARE_SUCCESS, shared.type)
        // A pageIndex of 1 for the first page shows that pages are also counted from one.
        assertEquals(
            listOf("story", 2, "page", 1, "com.example.mail/.Compose", "LIST", "goal"),
            listOf(shared.storyId, shared.storyIndex, shared.pageId, shared.pageIndex, shared.shareMethod, shared.storyPlaybackMode, shared.searchTerm),
        )
        assertEquals(hashMapOf("from" to "home"), shared.context)
    }
}
