/*
 * Reads the required story id from the fragment arguments; a missing ARG_STORY_ID throws
 * IllegalArgumentException.
 */
package com.torsano.ui.pager.pages

import android.os.Bundle

internal class StoryIdArgument(private val fragment: StoryImagePageFragment) : () -> String {
    override fun invoke(): String {
        val requireArguments: Bundle = fragment.requireArguments()
        return requireArguments.getString("ARG_STORY_ID") ?: throw IllegalArgumentException("Bundle missing required extra: [storyId] ARG_STORY_ID")
    }
}
