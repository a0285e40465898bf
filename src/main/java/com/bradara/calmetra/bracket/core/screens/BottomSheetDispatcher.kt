/*
 * Asks for a bottom sheet, with optional data and callback; it does nothing unless overridden.
 */
package com.bradara.calmetra.bracket.core.screens

interface BottomSheetDispatcher {
    fun show(bottomSheet: BottomSheets, data: Any? = null, action: (() -> Unit)? = null) { /* No op */ }
}
