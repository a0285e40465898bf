package app.debug.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast

import com.google.android.material.textfield.TextInputEditText
import com.bradara.android.core.helper.DebugUserTagsHolder
import com.bradara.ucl.ui.drawer.DebugMenuItems
import com.bradara.ucl.ui.settings.item.BaseSettingsItem
import com.bradara.ucl.ui.settings.item.UserTagsSettingsItem

/**
 * The meaning of holder, item and callback depends on type. For 0 they are the tag input, a
 * UserTagsSettingsItem and the row's BaseSettingsItem.Callback. Otherwise they are DebugMenuItems
 * and two strings, the entry title and the entry data.
 */
class DebugDialogClickListener(val type: Int,
                               val holder: Any?,
                               val item: Any,
                               val callback: Any?) : DialogInterface.OnClickListener {

    // The user tags dialog passes its click handler first, then the tag input and its item.
    constructor(callback: Any?, input: TextInputEditText, item: UserTagsSettingsItem) : this(0, input, item, callback)

    // type 0 saves the entered user tags, any other type copies an entry to the clipboard
    override fun onClick(dialog: DialogInterface, which: Int) = when (type) {
        0 -> {
            val input = holder as TextInputEditText
            val userTagsItem = item as UserTagsSettingsItem
            val handler = callback as BaseSettingsItem.Callback
            val text = input.text.toString()
            val debugUserTagsHolder = DebugUserTagsHolder.tags
            // The entered tags replace the stored ones rather than being merged with them.
            debugUserTagsHolder.clear()

            // Only the ends of the whole text are trimmed, so "a, b" gives "a" and " b". Empty
            // input stores one empty tag.
            debugUserTagsHolder.addAll(text.trim().split(","))

            userTagsItem.description = debugUserTagsHolder.joinToString(",")

            handler.onItemSelected(userTagsItem)

            dialog.dismiss()
            Unit
        }
        else -> {
            val menu = (holder as DebugMenuItems)
            val entryTitle = item as String
            val entryData = callback as String

            // as? gives null when the service is absent or of another type, and the failure toast
            // covers that case.
            val clipboardManager: ClipboardManager? =
                menu.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

            if ( clipboardManager != null ){
                val clipData = ClipData.newPlainText(entryTitle, entryData)
                clipboardManager.setPrimaryClip(clipData)

                Toast.makeText(menu.context, "$entryTitle copied to clipboard.", Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(menu.context, "Could NOT copy $entryTitle to clipboard!", Toast.LENGTH_LONG).show()
            }
        }
    }
}
