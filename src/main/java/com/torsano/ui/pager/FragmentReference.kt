/*
 * Wraps a fixed fragment as a function that returns that same instance on each call.
 */
package com.torsano.ui.pager

internal class FragmentReference(val fragment: StoryFragment) : () -> StoryFragment {
    override fun invoke(): StoryFragment {
        return fragment
    }
}
