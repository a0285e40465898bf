/*
 * Returns the StoryImagePageFragment's parent fragment; requireParentFragment throws
 * IllegalStateException when there is none.
 */
package com.torsano.ui.pager.pages

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class ParentFragmentProvider(private val fragment: StoryImagePageFragment) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment.requireParentFragment()
}
