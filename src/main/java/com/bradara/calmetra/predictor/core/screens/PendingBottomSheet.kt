package com.bradara.calmetra.predictor.core.screens

/**
 * Holds BottomSheet related info for incoming Bottom Sheet that is not yet been displayed.
 */
internal data class PendingBottomSheet(
    val bottomSheet: BottomSheets,
    val data: Any?,
    val onClose: (() -> Unit)? = null,
)
