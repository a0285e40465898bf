/*
 * A debug toggle for showing ad banner debug info. The current state is read from the getter, and
 * the new state is written through the setter.
 */
package com.bradara.ucl.ui.settings.item

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.bradara.ucl.ui.settings.DebugItemCallback

@StabilityInferred(parameters = 1)
class DisplayAdBannerDebugInfoItemclass(
  val isEnabled: () -> Boolean,
  val updateDisplayAdBannerDebugInfo: (Boolean) -> Unit
) : BaseSettingsItem("Display ad banner debug info") {

  init {
    description = if (isEnabled()) "On - Tap to toggle" else "Off - Tap to toggle"
  }

  override fun perform(context: Context, callback: DebugItemCallback) {
    // For example, if the getter returns false, true is written.
    val toggled = !isEnabled.invoke()
    updateDisplayAdBannerDebugInfo.invoke(toggled)
    // The getter is read again here, so the label shows the stored state after the update, not the
    // value that was just computed.
    description = if (isEnabled()) "On - Tap to toggle" else "Off - Tap to toggle"

    callback.onItemSelected(this)
  }

  companion object
}
