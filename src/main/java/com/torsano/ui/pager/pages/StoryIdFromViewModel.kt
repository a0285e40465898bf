/*
 * Gives a lambda that reads the story id from storyViewModel again on each call.
 */
package com.torsano.ui.pager.pages

fun QuizPageFragment.StoryIdFromViewModel() = {
    storyViewModel.story.id
}
