/*
 * A debug entry with fixed text that runs the supplied function to clear every match post read
 * count. The callback is not notified.
 */
package com.bradara.ucl.ui.settings.item

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.bradara.ucl.ui.settings.DebugItemCallback

@StabilityInferred(parameters = 1)
class ClearPostReadCountSettingsItem(
  val clearAllMatchPostsRead: () -> Unit
) : BaseSettingsItem(title = "Clear post read counter") {

  init {
    description = "Clears post read count."
  }

  override fun perform(context: Context, callback: DebugItemCallback) {
    clearAllMatchPostsRead.invoke()
  }

  companion object
}
