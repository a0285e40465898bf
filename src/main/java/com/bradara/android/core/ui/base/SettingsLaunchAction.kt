/*
 * Runs one of two fragment actions chosen by kind. Kind 0 takes an activity and clears its toolbar
 * only when it is the fragment's own toolbar. Any other kind closes the notifications dialog and
 * launches the settings intent through the fragment's launcher. It then tracks a click, using the
 * name of the first activity that resolves that intent.
 */
package com.bradara.android.core.ui.base

import androidx.appcompat.app.AppCompatActivity
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.notificationSettingsIntent

/**
 * Fragment actions selected by [kind]: 0 detaches the fragment's toolbar from its
 * [BaseActivity], any other value opens the system notification settings.
 */
class SettingsLaunchAction(val fragment: BaseFragment, val kind: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val activity = value as AppCompatActivity
                // An activity that is not a BaseActivity is left untouched.
                val baseActivity = activity as? BaseActivity
                if (baseActivity != null) {
                    val toolbar = fragment.toolbar
                    // This check keeps a toolbar that another screen set on the activity in place.
                    if (toolbar != null && toolbar == baseActivity.toolbar) {
                        baseActivity.toolbar = null
                    }
                }
            }
            else -> {
                fragment.showNotificationsDialog.value = false
                val intent = fragment.requireContext().notificationSettingsIntent()
                fragment.notificationSettingsLauncher.launch(intent)
                val activities = fragment.requireContext().packageManager.queryIntentActivities(intent, 0)
                val name = activities.first().activityInfo.name
                GlobalTrackerHelper.Click.track("System settings - Notifications", name)
            }
        }
    }
}
