/*
 * Drives the scope manager with a component builder that records each data scope it builds and
 * returns a container whose providers all throw, so only graph identity and build counts are
 * observed. A custom dispatcher runs work inline but parks every delay until the test fires it.
 * This lets the test place acquires and releases before or after the delayed close. Here
 * getSourceFor acquires a scope's graph for a Logger2 handle, containsAny releases that handle,
 * and getSource only looks up the live graph, throwing IllegalStateException once it is closed.
 */
package com.torsano.data

import com.torsano.data.platform.BaseLogger
import com.torsano.domain.usecases.analytics.AnalyticsEventSink
import com.torsano.domain.usecases.analytics.StoryPageAnalyticsTracker
import com.torsano.domain.usecases.data.DataUseCases
import com.torsano.ui.di.datasource.ComponentBuilder
import com.torsano.ui.di.datasource.ScopeContainer
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * A data scope's graph is shared by every handle that holds it, outlives its last handle only until
 * the delayed close runs, and is kept when a handle acquires it again before that.
 */
class StorytellerScopeManagerTest {
    /** Runs coroutines at once and holds their delays until [fire]. */
    @OptIn(InternalCoroutinesApi::class)
    private class HeldDelays : CoroutineDispatcher(), Delay {
        /**
         * Continuations of pending delays in scheduling order; none of them resumes until fire is
         * called.
         */
        private val waiting = mutableListOf<CancellableContinuation<Unit>>()
        /**
         * Runs each block on the calling thread at once, so launched work and resumed delays
         * finish before the triggering call returns.
         */
        override fun dispatch(context: CoroutineContext, block: Runnable) = block.run()
        /**
         * The requested time is ignored: any delay, long or short, waits for the next fire.
         */
        override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
            waiting += continuation
        }
        /**
         * The list is copied and cleared before resuming, so a delay scheduled by resumed work
         * waits for the next fire rather than running in this pass or changing the list
         * mid-iteration.
         */
        fun fire() = waiting.toList().also { waiting.clear() }.forEach { it.resume(Unit) }
    }

    private val delays = HeldDelays()
    /**
     * Every scope the builder was asked to build, in order, so its size counts graph builds.
     */
    private val built = mutableListOf<DataScope>()
    private val manager = StorytellerScopeManager(
        object : BaseLogger() {},
        object : ComponentBuilder {
            // Every provider throws, because the tests compare containers by identity and never
            // open one.
            override fun create(dataScope: DataScope): ScopeContainer = object : ScopeContainer {
                override val dataRepositoryUseCase: Provider<StoriesDataModel>
                    get() = throw UnsupportedOperationException()
                override val clipsRepositoryImpl: Provider<StoriesDataSource>
                    get() = throw UnsupportedOperationException()
                override val quizDataSource: Provider<QuizDataSource>
                    get() = throw UnsupportedOperationException()
                override val dataSortUseCase: Provider<DataUseCases>
                    get() = throw UnsupportedOperationException()
                override val combinedAnalyticsUseCase: Provider<StoryPageAnalyticsTracker>
                    get() = throw UnsupportedOperationException()
                override val analyticsTracker: AnalyticsEventSink
                    get() = throw UnsupportedOperationException()
            }.also { built += dataScope }
        },
        CoroutineScope(delays),
    )
    /**
     * Two distinct handles; holding a scope is tracked per handle.
     */
    private val list = Logger2("list")
    private val pager = Logger2("pager")

    @Test
    fun handlesOfOneScopeShareItsGraphUntilTheLastReleaseCloses() {
        val first = manager.getSourceFor(ApplicationScope, list)
        // A second handle on the same scope gets the existing graph, not a new build.
        assertSame(first, manager.getSourceFor(ApplicationScope, pager))
        assertNotSame(first, manager.getSourceFor(CollectionScope(listOf("news")), pager))
        // Two builds: ApplicationScope once for both handles, and the collection scope once.
        assertEquals(listOf(ApplicationScope, CollectionScope(listOf("news"))), built)

        // Releasing one of two handles and then running the pending close leaves the graph, since
        // "pager" still holds it.
        manager.containsAny(list)
        delays.fire()
        assertSame(first, manager.getSource(ApplicationScope))

        // Releasing the last handle does not close at once; the graph survives until the held
        // delay fires.
        manager.containsAny(pager)
        assertSame(first, manager.getSource(ApplicationScope))
        delays.fire()
        assertThrows(IllegalStateException::class.java) { manager.getSource(ApplicationScope) }
        // After the close, acquiring the scope again builds a fresh graph.
        assertNotSame(first, manager.getSourceFor(ApplicationScope, list))
    }

    @Test
    fun acquiringAgainBeforeTheCloseKeepsTheGraph() {
        val first = manager.getSourceFor(ApplicationScope, list)
        // The release schedules a close, but a new handle acquires the scope before it fires.
        manager.containsAny(list)
        assertSame(first, manager.getSourceFor(ApplicationScope, pager))
        delays.fire()
        assertSame(first, manager.getSource(ApplicationScope))
        // The close finds the graph held again and keeps it, so ApplicationScope was built only
        // once.
        assertEquals(1, built.size)
    }
}
