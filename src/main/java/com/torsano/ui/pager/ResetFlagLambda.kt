/*
 * Marks the fragment uninitialized and sets its view model's showing state false.
 */
package com.torsano.ui.pager

suspend fun resetFlag(flag: Boolean, newStory: StoryFragment) {
    newStory.hasInitialized = false
    newStory.viewModel.isShowing.value = false
}
