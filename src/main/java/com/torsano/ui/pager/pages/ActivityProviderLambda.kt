/*
 * Returns the hosting activity's focus navigator, or null when the activity does not implement
 * FocusOwner.
 */
package com.torsano.ui.pager.pages

import androidx.fragment.app.FragmentActivity
import com.torsano.ui.util.FocusOwner

internal class ActivityProviderLambda(
    private val fragment: QuizPageFragment,
) {
    operator fun invoke(): Any? {
        // requireActivity throws when the fragment is not attached, so call this only while
        // attached.
        val activity: FragmentActivity = fragment.requireActivity()
        val flag: FocusOwner? = (activity as? FocusOwner)
        var value2: Any? = null
        if (flag != null) {
            value2 = flag.getFocusNavigator()
        }
        return value2
    }
}
