/*
 * Checks that a load reported through ContentNotFoundEventsImpl reaches a
 * StorytellerListViewDelegate by way of StoryEventCallback. A discard becomes onDataLoadStarted,
 * and an emit becomes onDataLoadComplete with the same three arguments. Each also calls the
 * refresh lambda, first with true and then with false.
 */
package com.torsano.ui.list

import com.torsano.domain.entities.StorytellerError
import com.torsano.ui.common.ContentNotFoundEventsImpl
import com.torsano.ui.compose.StorytellerTileType
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class StoryLoadEventsTest {

    @Test
    fun aStoryLoadReachesTheListDelegateAsStartThenCompletion() = runBlocking {
        // Holds the delegate calls in arrival order, so the assertion checks their order as well
        // as their content.
        val calls = mutableListOf<String>()
        val refreshing = mutableListOf<Boolean>()
        val delegate = object : StorytellerListViewDelegate {
            override fun onDataLoadStarted() {
                calls += "started"
            }

            override fun onDataLoadComplete(success: Boolean, error: StorytellerError?, dataCount: Int) {
                calls += "complete($success, $error, $dataCount)"
            }

            override fun onTileTapped(tileType: StorytellerTileType) {}

            override fun onPlayerDismissed() {}
        }
        val events = ContentNotFoundEventsImpl()
        // The lambda records each refreshing flag the callback passes, so the test can see both
        // the start and the end of the load.
        val callback = StoryEventCallback(delegate) { refreshing += it }
        // UNDISPATCHED runs the collector at once up to its first suspension, so it is already
        // collecting before the discard and emit below run.
        val collection = launch(start = CoroutineStart.UNDISPATCHED) {
            events.sharedFlow.collect { callback(it) }
        }

        // The loader clears the old result before it fetches, then reports the fetch.
        events.discardContentNotFound()
        events.emitContentNotFound(true, null, 7)
        // Collecting a shared flow never ends by itself, so the job is cancelled to let
        // runBlocking return.
        collection.cancel()

        assertEquals(listOf("started", "complete(true, null, 7)"), calls)
        assertEquals(listOf(true, false), refreshing)
    }
}
