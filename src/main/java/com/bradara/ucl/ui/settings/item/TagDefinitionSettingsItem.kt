/*
 * Settings item that, when performed, sets its description to a fixed "Mocking disabled" text and
 * then reports itself to the handler.
 */
package com.bradara.ucl.ui.settings.item

import android.content.Context
import com.bradara.ucl.ui.settings.DebugItemCallback

class TagDefinitionSettingsItem(title: String) : BaseSettingsItem(title) {

    override fun perform(context: Context, handler: DebugItemCallback) {
        description = "Mocking disabled"
        handler.onItemSelected(this)
    }

    companion object
}
