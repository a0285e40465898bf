/*
 * Exposes the fragment held by a FragmentReference as a function returning it.
 */
package com.torsano.ui.pager

internal class FragmentReferenceGetter(private val holder: FragmentReference) : () -> StoryFragment {
    override fun invoke(): StoryFragment {
        return holder.fragment
    }
}
