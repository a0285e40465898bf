/*
 * A debug entry that asks the system to wipe all of this app's user data.
 */
package com.bradara.ucl.ui.settings.item

import android.app.ActivityManager
import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.bradara.ucl.ui.settings.DebugItemCallback

@StabilityInferred(parameters = 1)
class ClearAppDataSettingsItem(title: String) : BaseSettingsItem(title = title) {

  override fun perform(context: Context, callback: DebugItemCallback) {
    try {
      // The activity manager is looked up on each tap, and a null result skips the wipe.
      val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
      activityManager?.clearApplicationUserData()
    } catch (e: Exception) {
      // Failures are only printed, and the callback is not notified in either case.
      e.printStackTrace()
    }
  }

  companion object
}
