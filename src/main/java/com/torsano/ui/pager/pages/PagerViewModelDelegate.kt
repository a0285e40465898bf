/*
 * Property delegate that finds the shared StoryPagerViewModel for a fragment. It checks the
 * hosting activity first, then walks up the parent fragment chain, returning the first non-null
 * pagerViewModel held by a host that is a UiCallback.
 */
package com.torsano.ui.pager.pages

import androidx.fragment.app.Fragment
import com.torsano.ui.common.UiCallback
import com.torsano.ui.pager.StoryPagerActivity
import com.torsano.ui.pager.StoryPagerViewModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PagerViewModelDelegate : ReadOnlyProperty<Any?, StoryPagerViewModel> {
    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>,
    ): StoryPagerViewModel {
        // thisRef must be a Fragment that is attached to an activity, since requireActivity throws
        // otherwise.
        val fragment = thisRef as Fragment
        val activity = fragment.requireActivity()
        if (activity is UiCallback) {
            val pagerActivity = activity as StoryPagerActivity
            val viewModel = pagerActivity.pagerViewModel
            if (viewModel != null) {
                return viewModel
            }
        }

        // A UiCallback host whose pagerViewModel is still null does not end the search, because
        // lookup moves on to the ancestors.
        var parent = fragment.getParentFragment()
        while (parent != null) {
            if (parent is UiCallback) {
                val pagerActivity = parent as StoryPagerActivity
                val viewModel = pagerActivity.pagerViewModel
                if (viewModel != null) {
                    return viewModel
                }
            }
            parent = parent.getParentFragment()
        }

        // Reached only when neither the activity nor any ancestor fragment gives a view model.
        throw InstantiationException("Unable to provide viewmodel of class ${StoryPagerViewModel::class.java}")
    }
}
