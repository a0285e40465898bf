/*
 * Suspends while collecting the fragment's mute flow, handing every value to a MuteStateCollector.
 */
package com.torsano.ui.pager

private class MuteFlowCollectorCoroutine(
    private val fragment: StoryFragment,
) {
    suspend fun run() {
        fragment.playerViewModel.muteFlow.collect(
            MuteStateCollector(fragment)
        )
    }
}
