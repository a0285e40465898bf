/*
 * Reads ARG_STORY_ID from the fragment's arguments. It throws IllegalStateException when there is
 * no bundle and IllegalArgumentException when the string is absent.
 */
package com.torsano.ui.pager.pages

internal class StoryIdArgLambda(private val fragment: StoryBannerAdFragment) : () -> String {
    override fun invoke(): String = requireNotNull<String?>(fragment.requireArguments().getString("ARG_STORY_ID")) { "Bundle missing required extra: [storyId] ARG_STORY_ID" }
}
