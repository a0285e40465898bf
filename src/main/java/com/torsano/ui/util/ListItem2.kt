package com.torsano.ui.util

/**
 * An item that FocusNavigator moves focus between with the keys and clicks on confirm.
 */
interface ListItem2 {
    /** Whether the item can take focus now; FocusNavigator skips it otherwise. */
    fun isShownOnScreen(): Boolean

    fun onFocusGained()

    fun onFocusLost()

    fun click()
}
