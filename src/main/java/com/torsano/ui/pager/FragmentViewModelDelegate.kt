package com.torsano.ui.pager

import androidx.fragment.app.Fragment
import com.torsano.ui.common.UiCallback
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Finds the pager view model from the host activity first, then from the nearest enclosing
 * fragment that provides one.
 */
internal class FragmentViewModelDelegate : ReadOnlyProperty<Fragment, StoryPagerViewModel> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): StoryPagerViewModel {
        return thisRef.requireActivity().let { activity ->
            if (activity is UiCallback) {
                (activity as StoryPagerActivity).pagerViewModel
            } else {
                null
            }
        } ?: run {
            // Ancestors are searched nearest first, so the closest providing parent wins.
            var parent = thisRef.parentFragment
            while (parent != null) {
                if (parent is UiCallback) {
                    (parent as? UiCallback)?.pagerViewModel?.let {
                        // An ancestor whose view model is null is skipped, and the search moves on
                        // to the next parent.
                        return it
                    }
                }
                parent = parent.parentFragment
            }
            // Reached only when neither the activity nor any parent fragment supplies a view
            // model.
            throw InstantiationException("Unable to provide viewmodel of class ${StoryPagerViewModel::class.java}")
        }
    }
}
