/*
 * Pairs a BottomSheets value with untyped data and an optional close callback.
 */
package com.bradara.calmetra.bracket.core.screens

data class PendingBottomSheet(
    val bottomSheet: BottomSheets,
    val data: Any?,
    val onClose: (() -> Unit)? = null
)
