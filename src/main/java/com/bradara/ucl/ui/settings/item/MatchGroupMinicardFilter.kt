/*
 * A debug toggle for showing all sub-cards in match grouping. Each tap inverts the stored flag and
 * reads it back to set the label.
 */
package com.bradara.ucl.ui.settings.item

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.bradara.ucl.ui.settings.DebugItemCallback

@StabilityInferred(parameters = 1)
class MatchGroupMinicardFilter(
  val isEnabled: () -> Boolean,
  val updateShowAllSubcardsForMatchGrouping: (Boolean) -> Unit
) : BaseSettingsItem("Show all sub-cards in Match Grouping") {

  init {
    description = if (isEnabled()) "On - Tap to toggle" else "Off - Tap to toggle"
  }

  override fun perform(context: Context, callback: DebugItemCallback) {
    // This reads the current flag and writes its opposite; for example, on becomes off.
    val toggled = !isEnabled.invoke()
    updateShowAllSubcardsForMatchGrouping.invoke(toggled)
    description = if (isEnabled()) "On - Tap to toggle" else "Off - Tap to toggle"

    // The callback fires after the label is updated.
    callback.onItemSelected(this)
  }

  companion object
}
