/*
 * Supplies the fixed label text for the remove button.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

internal object RemoveButtonLabel : () -> String {
    override fun invoke(): String {
        return "Remove"
    }
}
