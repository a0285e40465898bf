package com.torsano.ui.pager

/**
 * Reads the fragment through the shared holder instead of capturing it directly.
 */
internal class FragmentReferenceGetter(private val holder: FragmentReference) : () -> StoryPagerFragment {
    override fun invoke(): StoryPagerFragment {
        return holder.fragment
    }
}
