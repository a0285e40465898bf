package com.bradara.calmetra.predictor.core.screens.dialogs

/** Data class for the generic confirmation dialog. */
data class ConfirmationData(
    val title: Int? = null,
    val text: Int? = null,
    val buttonConfirm: Int? = null,
    val buttonCancel: Int? = null,
    val action: (() -> Unit)? = null,
)
