/*
 * A debug settings item that opens a dialog for editing the mocked user tags as comma-joined text.
 * Save hands the callback, the edit field and this item to DebugDialogClickListener, and Cancel
 * only closes the dialog.
 */
package com.bradara.ucl.ui.settings.item

import android.app.AlertDialog
import android.content.Context
import com.google.android.material.textfield.TextInputEditText
import com.bradara.android.core.helper.DebugUserTagsHolder
import com.bradara.euro2016.R
import com.bradara.ucl.ui.settings.DebugItemCallback
import app.debug.settings.DebugDialogClickListener

class UserTagsSettingsItem(title: String) : BaseSettingsItem(title) {

    override fun perform(context: Context, debugItemHolder: DebugItemCallback) {

        // constant separator supposed to be comma
        val userTagsEditText = TextInputEditText(context, null).apply {
            // Prefills the field with the current tags, for example tags a and b show as "a,b",
            // and an empty list gives an empty field.
            setText(DebugUserTagsHolder.tags.joinToString(","))
        }

        val dialogBuilder = AlertDialog.Builder(context).apply {
            setTitle("User tags")
            setView(userTagsEditText)
            setMessage("Mock a list of user tags. Separator is the comma character.")
            // The back button and taps outside do not dismiss the dialog, so only Save or Cancel
            // can close it.
            setCancelable(false)

            setPositiveButton("Save", DebugDialogClickListener(debugItemHolder, userTagsEditText, this@UserTagsSettingsItem))
            setNegativeButton(R.string.core_lib_cancel) { dialog, _ ->
                dialog.cancel()
            }
        }

        dialogBuilder.show()
    }

    companion object
}
