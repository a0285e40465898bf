package com.bradara.android.core.ui.base

import androidx.activity.result.ActivityResultCallback
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.areNotificationsEnabled

/**
 * Handles notification permission results for a [BaseActivity] or a [BaseFragment].
 * [kind] 0 takes the permission request result, 1 re-reads the state on the activity
 * after returning from the settings, any other value does the same on the fragment.
 */
class PermissionResultCallback(val target: Any, val kind: Int) :
    ActivityResultCallback<Any> {

    override fun onActivityResult(result: Any) {
        // The casts of target and result follow kind; a mismatched pair throws ClassCastException
        // instead of being skipped.
        when (kind) {
            0 -> {
                val activity = target as BaseActivity
                val granted = result as Boolean
                // Each branch tracks the value before exposing it, so the tracked user property
                // matches what observers receive.
                GlobalTrackerHelper.UserProperty.trackPushStatus(granted)
                activity.notificationPermissionState.publish(granted)
            }
            1 -> {
                val activity = target as BaseActivity
                // Returning from the settings screen gives no permission result, so the current
                // state is read from the system.
                val enabled = activity.areNotificationsEnabled()
                GlobalTrackerHelper.UserProperty.trackPushStatus(enabled)
                activity.notificationPermissionState.publish(enabled)
            }
            else -> {
                val fragment = target as BaseFragment
                val enabled = fragment.requireContext().areNotificationsEnabled()
                GlobalTrackerHelper.UserProperty.trackPushStatus(enabled)
                fragment._notificationPermissionState.value = enabled
            }
        }
    }
}
