/*
 * Handles the click on two different dialogs, and which one depends on the constructor that built
 * the listener. One case stores an analytics report address, and the other passes the entered text
 * to a DrawIdInputHandler. The constructor sets position to record the case and fills first and
 * second with that case's objects. onClick casts first and second back to those types.
 */
package app.debug.settings

import android.content.DialogInterface
import android.widget.EditText

import com.google.android.material.textfield.TextInputEditText
import com.bradara.ucl.ui.settings.item.BaseSettingsItem
import com.bradara.ucl.ui.settings.item.AnalyticsReportAddressSettingsItem

import debug.drawid.DrawIdInputHandler

class UrlDialogClickListener : DialogInterface.OnClickListener {

    /**
     * Set to 0 by the address constructor and to 1 by the draw id constructor. In onClick, every
     * value other than 0 takes the draw id branch.
     */
    val position: Int
    val first: Any
    val second: Any
    /**
     * Only the address constructor sets this. It stays null for the draw id case, so it is always
     * called with a null-safe call.
     */
    var callback: BaseSettingsItem.Callback? = null

    constructor(
            editText: TextInputEditText,
            analyticsReportAddressSettingsItem: AnalyticsReportAddressSettingsItem,
            callback: BaseSettingsItem.Callback
    ) {
        position = 0
        first = editText
        second = analyticsReportAddressSettingsItem
        this.callback = callback
    }

    constructor(dialog: DrawIdInputHandler, editText: EditText) {
        position = 1
        first = dialog
        second = editText
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (position) {
            0 -> {
                val editText = first as TextInputEditText
                val addressItem = second as AnalyticsReportAddressSettingsItem
                // Null or empty input only closes the dialog. The stored address and the report's
                // base URL stay as they were.
                if (editText.text.isNullOrEmpty()) {
                    dialog.dismiss()
                } else {
                    // The same text goes to the stored address and to the report's base URL, and
                    // the row is told that its item changed.
                    val result = editText.text.toString()
                    addressItem.updateAnalyticsReportIpAddress(result)
                    addressItem.analyticsReport.updateBaseUrl(result)
                    callback?.onItemSelected(addressItem)
                }
            }

            else -> (first as DrawIdInputHandler).invoke((second as EditText).text.toString())
        }
    }
}
