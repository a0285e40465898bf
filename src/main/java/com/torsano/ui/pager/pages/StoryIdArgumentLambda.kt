/*
 * Reads the story id from the engagement page fragment's arguments on every call. It throws
 * IllegalArgumentException when the id is absent, and requireArguments throws when no arguments
 * exist.
 */
package com.torsano.ui.pager.pages

internal class StoryIdArgumentLambda(
    private val fragment: EngagementPageFragment,
) : Function0<String> {
    override fun invoke(): String {
        val key = "ARG_STORY_ID"
        val bundle = fragment.requireArguments()
        bundle.getString(key)?.let { return it }
        throw IllegalArgumentException("Bundle missing required extra: [${"storyId"}] $key")
    }
}
