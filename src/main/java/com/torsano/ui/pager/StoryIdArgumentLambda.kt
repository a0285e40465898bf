/*
 * Reads the story ID argument from the fragment, throwing IllegalArgumentException when it is
 * missing.
 */
package com.torsano.ui.pager

class StoryIdArgumentLambda(private val fragment: StoryFragment) : Function0<String> {
    override fun invoke(): String = fragment.requireArguments().getString("ARG_STORY_ID") ?: throw IllegalArgumentException("Bundle missing required extra: [storyId] ARG_STORY_ID")
}
