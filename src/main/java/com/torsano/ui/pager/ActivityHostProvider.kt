/*
 * Returns the host activity's focus navigator on each call, or null if that activity isn't a
 * FocusOwner.
 */
package com.torsano.ui.pager

import com.torsano.ui.util.FocusNavigator
import com.torsano.ui.util.FocusOwner

private class ActivityHostProvider(
    private val fragment: StoryFragment,
) : () -> FocusNavigator? {
    
    override fun invoke(): FocusNavigator? {
        return (fragment.requireActivity() as? FocusOwner)?.getFocusNavigator()
    }
}
