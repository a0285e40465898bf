/*
 * A settings item that carries a title and an optional description.
 */
package com.bradara.ucl.ui.settings.item

class TextSettingsItem(
    title: String,
    description: String?,
) : BaseSettingsItem(title) {

    init {
        this.description = description
    }

}
