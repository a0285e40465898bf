/*
 * A debug entry that only calls the supplied click handler when tapped. It sets no description and
 * does not use the callback.
 */
package com.bradara.ucl.ui.settings.item

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.bradara.ucl.ui.settings.DebugItemCallback

@StabilityInferred(parameters = 1)
class EnvironmentSettingsItem(
  val onEnvironmentSettingsClicked: () -> Unit,
) :
  BaseSettingsItem("Adjust API environment") {
  override fun perform(context: Context, callback: DebugItemCallback) {
    onEnvironmentSettingsClicked.invoke()
  }
}
