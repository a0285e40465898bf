/*
 * Declares a callback for showing an overlay; its default show does nothing.
 */
package com.bradara.calmetra.bracket.core.screens

interface OverlayDispatcher {
    fun show(
        overlay: Overlays,
        data: Any? = null,
        onClose: () -> Unit = {}
    ) {
    }
}
