/*
 * Sets the stories repository's showFlag to true whenever run is called.
 */
package com.torsano.ui.pager

private class ShowFlagCoroutine(
    private val host: StoryPagerViewModel,
) {
    fun run() {
        host.storiesRepository.showFlag.value = true
    }
}
