/*
 * Builds a real `EidosRepository` over proxy fakes and drives
 * `VideosViewModel.loadPlayerRankingVideos`, running the main looper after each call. The fake API
 * answers only `searchArticleVideos` and records its arguments. The fake DAO throws on any call,
 * so the load path must not touch local storage. An empty search result must end in
 * `UIState.Error`. The second test holds the first competition's search suspended forever, loads
 * another competition, and checks that the first load's job was cancelled.
 */
package com.bradara.feature.playerranking.subscreens.videos

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.utils.UIState
import com.bradara.features.eidos.api.IEidosApi
import com.bradara.features.eidos.api.models.ListResponse
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.eidos.api.source.ArticleDao
import com.bradara.features.eidos.api.source.EidosRemoteDataSource
import com.bradara.features.eidos.api.source.EidosRoomDataSource
import com.bradara.features.eidos.api.source.LikeDislikeLocalDataSource
import com.haroldadmin.cnradapter.NetworkResponse
import com.squareup.moshi.Moshi
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The player ranking's videos are the Performance Zone video stories of the competition; a search
 * that finds none shows the no-videos error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideosViewModelTest {

    @Test
    fun searchesThePerformanceZoneVideosOfTheCompetitionAndShowsErrorWhenNone() {
        // One entry per search, holding its arguments without the trailing continuation.
        val searches = mutableListOf<List<Any?>>()
        // Any method other than `searchArticleVideos` fails `check` with an
        // `IllegalStateException`.
        val api = Proxy.newProxyInstance(IEidosApi::class.java.classLoader, arrayOf(IEidosApi::class.java)) { _, method, args ->
            check(method.name == "searchArticleVideos") { "unexpected call ${method.name}" }
            // A suspend function receives its `Continuation` as the last JVM argument, so dropping
            // it leaves only the search parameters.
            searches += args.dropLast(1)
            // Answers at once with an empty list, which the view model must turn into an error.
            NetworkResponse.Success<ListResponse<*>, Unit>(ListResponse<Any>(emptyList()))
        } as IEidosApi
        // Any DAO call throws, so a local read during the load fails the test.
        val articleDao = Proxy.newProxyInstance(ArticleDao::class.java.classLoader, arrayOf(ArticleDao::class.java)) { _, _, _ ->
            error("no local reads expected")
        } as ArticleDao
        val repository = EidosRepository(
            EidosRemoteDataSource(api),
            EidosRoomDataSource(Moshi.Builder().build(), articleDao),
            Environment.PROD,
            LikeDislikeLocalDataSource(ApplicationProvider.getApplicationContext()),
        )
        val viewModel = VideosViewModel(Environment.PROD, repository)

        // Competition "3" must arrive as the third search argument.
        viewModel.loadPlayerRankingVideos("3")
        // Runs the work the load queued on the main looper before the state is read.
        ShadowLooper.idleMainLooper()

        // kind, section and competitions; the language comes last.
        assertEquals(listOf(listOf<Any?>("Video", "Performance Zone", "3")), searches.map { it.take(3) })
        // No videos found gives an error state rather than an empty success.
        assertTrue(viewModel.state.value is UIState.Error)
    }

    @Test
    fun anotherCompetitionCancelsTheLoadStillRunningForThePreviousOne() {
        // Holds the continuations of searches that are left suspended.
        val pending = mutableListOf<Continuation<*>>()
        // The first competition's search never answers; the second finds no videos.
        val api = Proxy.newProxyInstance(IEidosApi::class.java.classLoader, arrayOf(IEidosApi::class.java)) { _, _, args ->
            if (args[2] == "1") {
                // Returning `COROUTINE_SUSPENDED` without ever resuming leaves this search
                // hanging; its continuation is kept so its `Job` can be checked.
                pending += args.last() as Continuation<*>
                COROUTINE_SUSPENDED
            } else {
                // The second competition's search answers at once with no videos.
                NetworkResponse.Success<ListResponse<*>, Unit>(ListResponse<Any>(emptyList()))
            }
        } as IEidosApi
        val articleDao = Proxy.newProxyInstance(ArticleDao::class.java.classLoader, arrayOf(ArticleDao::class.java)) { _, _, _ ->
            error("no local reads expected")
        } as ArticleDao
        val repository = EidosRepository(
            EidosRemoteDataSource(api),
            EidosRoomDataSource(Moshi.Builder().build(), articleDao),
            Environment.PROD,
            LikeDislikeLocalDataSource(ApplicationProvider.getApplicationContext()),
        )
        val viewModel = VideosViewModel(Environment.PROD, repository)

        viewModel.loadPlayerRankingVideos("1")
        ShadowLooper.idleMainLooper()
        // Starts a second load while the first is still suspended.
        viewModel.loadPlayerRankingVideos("2")
        ShadowLooper.idleMainLooper()

        // The earlier load may no longer write its videos over the later competition's result.
        assertTrue(pending.single().context[Job]!!.isCancelled)
        // The final state comes from the second competition's empty result.
        assertTrue(viewModel.state.value is UIState.Error)
    }
}
