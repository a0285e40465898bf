/*
 * Holds the string resource ids and the optional confirm action that Confirmation reads.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs

internal data class ConfirmationData(
    val title: Int? = null,
    val text: Int? = null,
    val buttonConfirm: Int? = null,
    val buttonCancel: Int? = null,
    val action: (() -> Unit)? = null
)
