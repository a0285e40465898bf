/*
 * Base for pager adapters whose restoreState catches IllegalStateException thrown by
 * FragmentStatePagerAdapter's restore. It logs the exception to Timber and Crashlytics, along with
 * the saved state, and does not rethrow.
 */
package com.bradara.android.core.ui.adapter

import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bradara.feature.core.tracking.trackers.CrashlyticsTracker
import timber.log.Timber

// We just intercept this exception and log the issue.
abstract class CrashFixedFragmentStatePagerAdapter(
    fragmentManager: FragmentManager,
    behavior: Int
) : FragmentStatePagerAdapter(fragmentManager, behavior) {
    /**
     * After a catch, the super restore has stopped partway. Exceptions of any other type still
     * propagate.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        try {
            super.restoreState(state, loader)
        } catch (e: IllegalStateException) {
            Timber.e(e, "Exception while restoring state")
            CrashlyticsTracker.log("Error while restoring fragment state: ${e.message}")
            CrashlyticsTracker.log("Parcelable state: $state")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
