/*
 * Defines the common shape of a debug settings entry: a fixed title, an optional description and
 * optional selector data, plus a perform hook that subclasses override.
 */
package com.bradara.ucl.ui.settings.item

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.ucl.ui.settings.DebugItemCallback

@StabilityInferred(parameters = 1)
open class BaseSettingsItem(val title: String) {

  interface Callback {
    fun onItemSelected(baseSettingsItem: BaseSettingsItem)
  }

  /**
   * Subclasses set this in their init blocks and may reset it inside perform.
   */
  var description: String? = null
  /**
   * This stays null unless a subclass fills it.
   */
  var selectorData: SelectorData? = null

  open fun perform(context: Context, callback: DebugItemCallback) {
    // No action by default.
  }

  @StabilityInferred(parameters = 1)
  data class SelectorData(
    val selectorItems: ArrayList<CompetitionSwitcherItem>,
    val selectedItem: CompetitionSwitcherItem,
    val onItemSelected: (CompetitionSwitcherItem) -> Unit
  )
}
