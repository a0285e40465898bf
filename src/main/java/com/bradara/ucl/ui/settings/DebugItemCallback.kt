/*
 * Copies the bound item's description into the Compose state on selection, reading item rather
 * than the baseSettingsItem argument.
 */
package com.bradara.ucl.ui.settings

import androidx.compose.runtime.MutableState
import com.bradara.ucl.ui.settings.item.BaseSettingsItem

class DebugItemCallback  (private val state:MutableState<String?>,  val item:BaseSettingsItem) : BaseSettingsItem.Callback {
    override fun onItemSelected(baseSettingsItem: BaseSettingsItem) {
        var value = item.description
        state.value =value
    }
}
