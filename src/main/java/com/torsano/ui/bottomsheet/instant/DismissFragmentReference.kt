/*
 * Dismisses the instant sheet in two steps. It removes the fragment in a transaction, then
 * detaches the view carrying the sheet's id from the activity's root view.
 */
package com.torsano.ui.bottomsheet.instant

import android.view.ViewGroup

@Suppress("DEPRECATION")
internal class DismissFragmentReference(
    private val fragment: InstantSheetFragment,
) : Function0<Unit> {
    override fun invoke() {
        // requireActivity throws if the fragment is no longer attached.
        val activity = fragment.requireActivity()
        fragment.parentFragmentManager
            .beginTransaction()
            .setReorderingAllowed(true)
            .remove(fragment)
            .commit()
        (activity.window.decorView.rootView as ViewGroup)
            .removeView(activity.findViewById(fragment.instantSheetId))
    }
}
