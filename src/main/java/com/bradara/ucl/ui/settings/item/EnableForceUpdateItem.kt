/*
 * A debug toggle for the forced-update setting. It reads the state through one function, writes
 * the inverted value through another, and relabels itself.
 */
package com.bradara.ucl.ui.settings.item

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.bradara.ucl.ui.settings.DebugItemCallback

@StabilityInferred(parameters = 1)
class EnableForceUpdateItem(
  val isEnabled: () -> Boolean,
  val updateForceUpdate: (Boolean) -> Unit
) : BaseSettingsItem("Enable Forced Update") {

  init {
    description = if (isEnabled()) "On - Tap to toggle" else "Off - Tap to toggle"
  }

  override fun perform(context: Context, callback: DebugItemCallback) {
    val toggled = !isEnabled.invoke()
    updateForceUpdate.invoke(toggled)
    // The label follows what the getter reports after the write; if the write did not take effect,
    // it stays unchanged.
    description = if (isEnabled()) "On - Tap to toggle" else "Off - Tap to toggle"

    callback.onItemSelected(this)
  }

  companion object
}
