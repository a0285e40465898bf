/*
 * Reacts to a dialog button click using only the action code given at construction, never which
 * button was pressed.
 */
package com.bradara.hospitality.predictor.core.ui

import android.content.DialogInterface

class DialogButtonListener(val action: Int): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when(action) {
            // Codes 1 and 2 both dismiss the dialog.
            0 -> Unit
            1 -> dialog.dismiss()
            2 -> dialog.dismiss()
            else -> dialog.cancel()
        }
    }

    // No action for this button
    private fun merged(dialog: DialogInterface, which: Int){
    }
}
