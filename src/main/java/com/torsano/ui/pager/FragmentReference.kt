package com.torsano.ui.pager

/**
 * Always returns the same fragment instance it was created with.
 */
internal class FragmentReference(val fragment: StoryPagerFragment) : () -> StoryPagerFragment {
    override fun invoke(): StoryPagerFragment {
        return fragment
    }
}
