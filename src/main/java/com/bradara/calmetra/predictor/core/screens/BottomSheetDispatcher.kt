/*
 * Sheet-showing contract; its default show body does nothing unless overridden.
 */
package com.bradara.calmetra.predictor.core.screens

interface BottomSheetDispatcher {

    fun show(
        bottomSheet: BottomSheets,
        params: Any? = null,
        continuation: (() -> Unit)? = null
    ) {
    }
}
