package com.torsano.ui.pager

import androidx.fragment.app.Fragment
import com.torsano.ui.common.UiCallback
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Finds the pager view model on the host story pager activity.
 */
internal class FragmentViewModelDelegate : ReadOnlyProperty<Fragment, StoryPagerViewModel> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): StoryPagerViewModel {
        val activity = thisRef.requireActivity()
        if (activity is UiCallback) {
            return (activity as StoryPagerActivity).pagerViewModel.value
        }
        // Only the story pager activity is a UiCallback (the interface has no members, and no
        // fragment implements it), so no ancestor fragment can provide the view model.
        throw InstantiationException("Unable to provide viewmodel of class ${StoryPagerViewModel::class.java}")
    }
}
