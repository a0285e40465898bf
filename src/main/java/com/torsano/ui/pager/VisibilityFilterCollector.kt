/*
 * Maps each ClipLifecycleObserver to a Boolean for the downstream collector: true for a
 * DeeplinkJoinCallback or ContentState, false otherwise.
 */
package com.torsano.ui.pager

import kotlinx.coroutines.flow.FlowCollector

internal class VisibilityFilterCollector(
  private val downstream: FlowCollector<Boolean>
) : FlowCollector<ClipLifecycleObserver> {
  override suspend fun emit(value: ClipLifecycleObserver) {
        val isVisibilityEvent = value is DeeplinkJoinCallback || value is ContentState
        downstream.emit(isVisibilityEvent)
    }
}
