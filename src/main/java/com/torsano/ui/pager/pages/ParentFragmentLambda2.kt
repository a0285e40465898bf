/*
 * Returns the video page fragment's parent fragment; requireParentFragment throws
 * IllegalStateException when there is none.
 */
package com.torsano.ui.pager.pages

import androidx.fragment.app.Fragment

class ParentFragmentLambda2(
    val storytellerVideoPageFragment: StorytellerVideoPageFragment
) : Function0<Fragment> {

    override operator fun invoke(): Fragment {
        return storytellerVideoPageFragment.requireParentFragment()
    }
}
