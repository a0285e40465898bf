/*
 * Groups small no-argument callbacks for the main activity, with the constructor's kind choosing
 * the branch that invoke runs. Most branches clear a shared dialog or audio flag; kind 1 returns a
 * view-model factory instead, which is why the result type is Any?.
 */
package com.bradara.ucl.ui

import com.bradara.feature.audiodescriptive.AudioDescriptiveViewModel
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.notificationSettingsIntent

class MainActivityActions(
    private val activity: MainActivity,
    private val kind: Int,
) : () -> Any? {

    override fun invoke() =
        when (kind) {
            0 -> {
                activity.audioStateFlag.value = false
            }
            // Only this branch yields a value other than Unit.
            1 -> AudioDescriptiveViewModel.provideFactory(
                activity.audioDescriptiveVMAssistedFactory, activity.audioShowViewModel
            )
            2 -> {
                activity.reviewDialogFlow.value = false
            }
            3 -> {
                activity.reviewDialogFlow.value = false
            }
            4 -> {
                // Kind 4 closes the notification dialog, then opens the notification settings
                // screen; the launch runs whether or not the click was tracked.
                activity.notificationPermissionDialogFlow.value = false
                val intent = activity.baseContext.notificationSettingsIntent()
                // Tracking is skipped when no visible activity resolves the settings intent.
                val componentName = activity.packageManager.queryIntentActivities(intent, 0).firstOrNull()
                if (componentName != null) {
                    GlobalTrackerHelper.Click.track("System settings - Notifications", componentName.activityInfo.name)
                }
                activity.activityResultLauncher.launch(intent)
            }
            else -> {
                activity.notificationPermissionDialogFlow.value = false
            }
        }
}
