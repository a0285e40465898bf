/*
 * Collects the stories navigator's event flow in the given scope and handles every event with a
 * new NavRequestHandler for the activity, once run is called.
 */
package com.torsano.ui.pager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class CollectSharedFlowAction(
  private val scope: CoroutineScope,
  private val activity: StoryPagerActivity
) {
  fun run() {
    activity.dataServiceLazy.value.storiesNavigator.events
      .onEach {
        NavRequestHandler(it, activity).handle()
      }
      .launchIn(scope)
  }
}
