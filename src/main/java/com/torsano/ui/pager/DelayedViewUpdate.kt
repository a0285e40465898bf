/*
 * Refreshes the story fragment's UI. Nothing happens while the active page's video is invalidated
 * or content is loading; otherwise a task carrying the page list is posted to the pager after 50
 * ms.
 */
package com.torsano.ui.pager

import app.callbacks.TaskRunnable
import com.torsano.domain.entities.pages.Page
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

internal class DelayedViewUpdate(private val fragment: StoryFragment) {
  suspend fun update(hasInvalidatedOngoingVideoForActivePage: Boolean, loading: Boolean, list: List<Page>?) {
    when {
      hasInvalidatedOngoingVideoForActivePage -> return
      loading -> return
      else -> try {
        delay(50)
        with(StoryFragment) { with(fragment.pager) { this@with?.post(TaskRunnable(0, fragment, list)) } }
      } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation still propagates; other failures are only logged.
        throw e
      } catch (e: Throwable) {
        fragment.logger.error("Error while updating UI in StoryFragment", "Storyteller", e)
      }
    }
  }
}
