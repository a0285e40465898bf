/*
 * Tests the live blog view model, built through its generated factories, on a fake Loader that
 * serves scripted pages and poll answers. The Loader also records what it was asked: the paging
 * keys, the season and phase pairs and the poll count. viewModel() hands the graph
 * Dispatchers.Unconfined, and the tests read uiState right after construction, so they rely on the
 * first page having landed before construction returns. The Loader's gate, page list and poll
 * counter are state shared between the test and the view model's coroutines, and each test
 * arranges them before the step that reads them.
 */
package com.bradara.feature.eidos.selritia

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.android.core.testing.SettingsFixture
import com.bradara.android.core.testing.stub
import com.bradara.feature.common.components.likeDislike.LikeDislikeButtonData
import com.bradara.feature.core.ads.AdBannerProvider
import com.bradara.feature.core.ads.service.SponsorsRepository
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaThemeIdentifierProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.compose.defaultTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eidos.tracking.SelritiaPostsTracking
import com.bradara.feature.eidos.ui.components.selritia.commentcontainer.CommentContainerComponentData
import com.bradara.feature.eidos.ui.selritia.SelritiaCommentContainerUiModel
import com.bradara.features.eidos.api.repository.EidosRepository
import java.util.Date
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The live blog page's view model, built as the page builds it, on a fake loader of posts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelritiaScreenViewModelTest {

    /**
     * One fixture per test instance supplies the app together with the settings, structure and
     * remote-settings objects that the tracking, sponsor and ad objects in viewModel() are built
     * from.
     */
    private val fixture = SettingsFixture()
    private val app = fixture.app
    private val moshi = fixture.moshi
    private val fallbacks = fixture.fallbacks
    private val helper = fixture.getter
    private val switcher = fixture.switcher
    private val structures = fixture.structures
    private val rsRepository = fixture.rsRepository

    /**
     * The stub answers by method name: the three names listed get an identifier stub or
     * defaultTheme, and every other call returns null.
     */
    private val themes = stub<ThemeProvider> { name, _ ->
        when (name) {
            "getIdentifierProvider" -> stub<UefaThemeIdentifierProvider>()
            "createTheme", "getTheme" -> defaultTheme
            else -> null
        }
    }
    /**
     * Every call, whatever its name, returns a fresh CoreUiResources stub.
     */
    private val uiResources = stub<UefaUiResourcesProvider<CoreUiResources>> { _, _ -> stub<CoreUiResources>() }

    /** Login state, its reads counted: the polling applies it once a round. */
    private val loggedIn = MutableStateFlow(false)
    /**
     * Raised on each getLoginState call; the polling test expects 3 after 3 polls.
     */
    private var loginReads = 0
    /**
     * Every getLoginState call hands back the same flow, so a change to loggedIn reaches each
     * reader.
     */
    private val login = stub<LoginManagerProvider> { name, _ ->
        if (name == "getLoginState") loggedIn.also { loginReads++ } else null
    }

    /** Hands out [pages] in turn and answers each poll with [updates] (a round count given). */
    private class Loader(val pages: List<SelritiaVMConfigData>, val updates: (Int) -> SelritiaVMConfigData?) : SelritiaVMConfig {
        /**
         * Reading this throws IllegalStateException, so any path that makes the view model read
         * the repository fails the test.
         */
        override val repository: EidosRepository get() = error("no live blog is known: no like is sent")
        override val selriTiaInfo = null
        /**
         * One entry per loadData call; its size before the call is also the index of the page
         * handed out, so a call past the end of pages throws IndexOutOfBoundsException.
         */
        val pageKeys = mutableListOf<String?>()
        /**
         * The season year and phase name from the args of each page load, in call order.
         */
        val seasonsAndPhases = mutableListOf<Pair<String?, String?>>()
        /**
         * Raised before updates is called, so the first poll is round 1.
         */
        var polls = 0
        /** While set, each page asked for is held until it completes. */
        var gate: CompletableDeferred<Unit>? = null
        /**
         * Takes pages[n] for the n-th earlier call and records the key and season/phase before
         * awaiting the gate. A held call is therefore already counted: in the load-more test the
         * held call records "b", and a second call would take pages[2].
         */
        override suspend fun loadData(
            context: Context, args: SelritiaScreenArgs, selriTiaId: String?, pageSizeKey: String?,
            shouldFetchPlayerRatings: Boolean, competitionTheme: CompetitionTheme,
        ) = pages[pageKeys.size].also { pageKeys += pageSizeKey; seasonsAndPhases += args.seasonYear to args.phaseName }
            .also { gate?.await() }

        /**
         * Rounds are numbered from 1: the first poll calls updates(1), the third updates(3).
         */
        override suspend fun loadUpdates(
            args: SelritiaScreenArgs, selriTiaId: String?, context: Context, shouldFetchPlayerRatings: Boolean,
            competitionTheme: CompetitionTheme, currentPosts: List<PostWrapperViewModel<*>>,
        ) = updates(++polls)
    }

    /**
     * A comment container whose text is "Post <id>", with a footer dated at epoch 0 and a like
     * control that starts at the given count with state NONE.
     */
    private fun post(id: String, likes: Int) = SelritiaCommentContainerUiModel(
        id, null,
        CommentContainerComponentData(
            arrayListOf<Any>(), "Post $id", false, null, emptyList<Any>(),
            CommentContainerComponentData.FooterData(Date(0), LikeDislikeButtonData(likes, 0, LikeDislikeButtonData.State.NONE, id)),
        ),
    )

    /**
     * A page whose id is "blog-1" and whose delay is null unless given; in the polling test a null
     * delay on a poll answer ends the polling.
     */
    private fun page(vararg posts: SelritiaCommentContainerUiModel, canLoadMore: Boolean = true, delay: Long? = null) =
        SelritiaVMConfigData(delay, emptyList(), posts.toList(), canLoadMore, "blog-1")

    /**
     * The default args carry season "2025" and phase "TOURNAMENT"; a test that needs them missing
     * passes its own args.
     */
    private fun viewModel(
        loader: Loader,
        args: MatchSelritiaScreenArgs = MatchSelritiaScreenArgs("Summary", "1", "2036", "2025", "TOURNAMENT"),
    ): SelritiaScreenViewModel {
        // The providers go in the constructor's order; one of them hands out
        // Dispatchers.Unconfined, which the load-more test reads back as viewModel.dispatcher.
        val factory = SelritiaScreenViewModel_Factory.create(
            { app }, { loader },
            {
                // Builds a real CompetitionTheme from the factory's first three arguments, cast to
                // String, String? and ThemeCompetitionPhase?.
                stub<CompetitionTheme.Factory> { _, a ->
                    CompetitionTheme(themes, uiResources, a!![0] as String, a[1] as String?, a[2] as ThemeCompetitionPhase?)
                }
            },
            { stub() }, { Dispatchers.Unconfined }, { stub() }, { stub() }, { stub() }, { stub() }, { stub() },
            { stub() }, { stub() }, { stub() },
            {
                SelritiaPostsTracking(
                    SponsorsService(SponsorsRepository(app, moshi, rsRepository, stub()), switcher, helper, fallbacks)
                )
            },
            { AdBannerProvider(rsRepository, structures, switcher) }, { login }, { structures }, { uiResources },
        )
        // The generated provider yields the assisted factory, and create(args) builds the view
        // model, which starts loading its first page.
        return SelritiaScreenViewModelFactory_Impl.createFactoryProvider(factory).get()
            .create(args)
    }

    /**
     * Fails with ClassCastException when the state is not a Success, as on an error.
     */
    private fun shown(viewModel: SelritiaScreenViewModel) = (viewModel.uiState.value as UIState.Success).data

    /**
     * The first post with the id, cast to a comment container; the !! steps fail if the footer or
     * its like data is missing.
     */
    private fun likes(viewModel: SelritiaScreenViewModel, id: String) =
        (shown(viewModel).posts.first { it.id == id } as SelritiaCommentContainerUiModel)
            .commentaryData.footerData!!.likeDislikeData!!

    @Test
    fun theFirstPageLandsWithItsPostsAndALikeRaisesItsCountByOne() {
        val loader = Loader(listOf(page(post("b", 3), post("a", 7), canLoadMore = true))) { null }
        val viewModel = viewModel(loader)

        assertEquals(listOf("b", "a"), shown(viewModel).posts.map { it.id })
        assertTrue(shown(viewModel).canLoadMore)
        assertEquals("blog-1", shown(viewModel).selriTiaId)
        // The first page is asked for with no paging key.
        assertEquals(listOf<String?>(null), loader.pageKeys)

        viewModel.likePost("a", LikeDislikeButtonData.State.LIKE)
        assertEquals(8, likes(viewModel, "a").count)
        assertEquals(LikeDislikeButtonData.State.LIKE, likes(viewModel, "a").state)
        assertEquals(3, likes(viewModel, "b").count)
    }

    @Test
    fun aPageOpenedWithoutSeasonAndPhaseLoadsWithTheCompetitionsOwn() {
        val loader = Loader(listOf(page(post("a", 0)))) { null }
        // Season and phase are null here, unlike the default "2025" and "TOURNAMENT".
        viewModel(loader, MatchSelritiaScreenArgs("Summary", "1", "2036", null, null))

        // With no structure stored, the competition's own are the repository's defaults.
        assertEquals(listOf<Pair<String?, String?>>("current" to "TOURNAMENT"), loader.seasonsAndPhases)
    }

    @Test
    fun anEmptyFirstPageIsAnError() {
        // page() with no posts: the first page is empty.
        val viewModel = viewModel(Loader(listOf(page())) { null })

        assertTrue(viewModel.uiState.value is UIState.Error)
    }

    @Test
    fun aLoadMoreAskedForWhileOneIsRunningFetchesNoPageTwice() {
        // The first page holds only "b", so the second fetch is keyed "b"; the third page is there
        // only so that a duplicate fetch would have a page to take.
        val loader = Loader(listOf(page(post("b", 0)), page(post("a", 0)), page(post("a", 0)))) { null }
        val viewModel = viewModel(loader)
        // Set after construction, so the first page loaded ungated; only the load-more calls wait
        // on it.
        loader.gate = CompletableDeferred()

        // Two quick scrolls to the end, as the page asks for more.
        repeat(2) { viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.loadMoreData(app) } }
        // Completing the gate lets the held fetch finish; by then the second call has already
        // returned without fetching.
        loader.gate!!.complete(Unit)

        assertEquals(listOf(null, "b"), loader.pageKeys)
        assertEquals(listOf("a", "b"), shown(viewModel).posts.map { it.id })
    }

    @Test
    fun pollingGoesOnRoundAfterRoundApplyingTheLoginStateEachTime() {
        // Three polls with a delay for the next; the third carries none, which ends the polling.
        val loader = Loader(listOf(page(post("a", 0)))) { round ->
            if (round < 3) page(post("n$round", 0), post("a", 0), delay = 1) else page(post("a", 0))
        }
        // Rounds 1 and 2 answer with a new post (n1, n2) and a delay of 1, and round 3 answers
        // with no delay.
        val viewModel = viewModel(loader)

        // The test thread only waits: it checks the poll count every 5 ms for up to 5 seconds.
        val until = System.currentTimeMillis() + 5_000
        while (loader.polls < 3 && System.currentTimeMillis() < until) Thread.sleep(5)
        // polls is raised before the answer is applied, so the extra 50 ms lets the third round
        // land before the checks.
        Thread.sleep(50)

        assertEquals(3, loader.polls)
        assertEquals(3, loginReads)
        // The second round's posts were applied, and the new post raised the news button.
        assertTrue(shown(viewModel).displayNewsButton)
        // Cancelled so that no polling coroutine outlives the test.
        viewModel.loadJob?.cancel()
    }
}
