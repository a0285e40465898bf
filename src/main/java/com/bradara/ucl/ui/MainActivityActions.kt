package com.bradara.ucl.ui

import com.bradara.feature.audiodescriptive.AudioDescriptiveViewModel
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.notificationSettingsIntent

class MainActivityActions(
    private val activity: MainActivity,
    private val kind: Int,
) : () -> Any? {

    /**
     * Only kind 1 returns a value, a view-model factory. The other branches end in an assignment
     * and yield Unit.
     */
    override fun invoke() =
        when (kind) {
            0 -> {
                activity.audioStateFlag.value = false
            }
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
                activity.notificationPermissionDialogFlow.value = false
                val intent = activity.baseContext.notificationSettingsIntent()
                // At least one activity must resolve the settings intent, or first() throws
                // NoSuchElementException.
                val componentName = activity.packageManager.queryIntentActivities(intent, 0).first()
                GlobalTrackerHelper.Click.track("System settings - Notifications", componentName.activityInfo.name)
                activity.activityResultLauncher.launch(intent)
            }
            else -> {
                activity.notificationPermissionDialogFlow.value = false
            }
        }
}
