/*
 * Returns the banner fragment's parent fragment and throws if it has none.
 */
package com.torsano.ui.pager.pages

import androidx.fragment.app.Fragment

internal class ParentFragmentLambda(private val fragment: StoryBannerAdFragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment.requireParentFragment()
}
