/*
 * Loads the video for each page id it receives.
 */
package com.torsano.ui.pager.pages

class PageIdCollector2(private val fragment: StorytellerVideoPageFragment) {
    fun emit(id: String) {
        fragment.loadVideo(id)
    }
}
