/*
 * Immutable screen state. isUpdateRequired true hides the Skip toolbar in UpdateScreen.
 */
package com.bradara.android.core.component.ui.compose.updatescreen

data class UpdateScreenStateModel(
    val title: String,
    val detailedText: String,
    val isUpdateRequired: Boolean
)
