/*
 * Settings item that asks for a server address through a dialog holding one text input. Pressing
 * OK copies the typed text into description and reports the item to the handler; cancel closes the
 * dialog and leaves description unchanged. The shown dialog is handed to the handler as soon as it
 * opens.
 */
package com.bradara.ucl.ui.settings.item

import android.app.AlertDialog
import android.content.Context
import com.google.android.material.textfield.TextInputEditText
import com.bradara.ucl.ui.settings.DebugItemSelectionHandler

class TestServerAddressSettingsItem protected constructor() : BaseSettingsItem(null) {

    //region - Override methods

    override fun perform(context: Context, handler: DebugItemSelectionHandler) {
        // Initialize the input field.
        val input = TextInputEditText(context, null)

        // Build the input dialog.
        val builder = AlertDialog.Builder(context)
            .setTitle("Enter a custom server address")
            .setView(input)
            .setPositiveButton(android.R.string.ok)
            { _, _ ->
                this.description = input.text?.toString()
                // Runs only when OK is pressed, which is after onDialogCreated has already
                // received the shown dialog.
                handler.onItemSelected(this)
            }
            .setNegativeButton(android.R.string.cancel, null)

        // Show the input dialog.
        handler.onDialogCreated(this, builder.show())
    }

    //endregion

    companion object
}
