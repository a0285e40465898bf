/*
 * Supplies a StoryPagerViewModel as a read-only property delegate for any Fragment.
 */
package com.torsano.ui.pager.pages

import androidx.fragment.app.Fragment
import com.torsano.ui.common.UiCallback
import com.torsano.ui.pager.StoryPagerActivity
import com.torsano.ui.pager.StoryPagerViewModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Looks up the pager view model on the hosting activity first, then on the parent fragments.
class PollTracker : ReadOnlyProperty<Fragment, StoryPagerViewModel> {

    /**
     * Returns the first non-null pagerViewModel; a UiCallback host is cast to StoryPagerActivity,
     * and one with a null pagerViewModel does not end the walk up the parent chain.
     */
    fun getStoryPagerViewModel(fragment: Fragment): StoryPagerViewModel? {
        // requireActivity throws if the fragment is not attached.
        val activity = fragment.requireActivity()
        if (activity is UiCallback) {
            (activity as StoryPagerActivity).pagerViewModel?.let { return it }
        }
        var parentFragment: Fragment? = fragment.parentFragment
        while (parentFragment != null) {
            if (parentFragment is UiCallback) {
                (parentFragment as StoryPagerActivity).pagerViewModel?.let { return it }
            }
            parentFragment = parentFragment.parentFragment
        }
        return null
    }


    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): StoryPagerViewModel {
        // Each property read repeats the lookup, and finding nothing throws InstantiationException
        // rather than returning null.
        return getStoryPagerViewModel(thisRef) ?: throw InstantiationException(androidx.constraintlayout.core.parser.a_2.k(
            StoryPagerViewModel::class.java, "Unable to provide viewmodel of class "
        ))
    }
}
