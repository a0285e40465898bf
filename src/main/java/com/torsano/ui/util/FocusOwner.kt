package com.torsano.ui.util

/**
 * A screen that moves focus itself while a hardware keyboard is attached; null when none is.
 */
interface FocusOwner {
    fun getFocusNavigator(): FocusNavigator?
}
