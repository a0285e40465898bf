package com.bradara.feature.ticketing.ui.models

/**
 * Data class representing a button.
 *
 * @property label The text to display a button.
 * @property url The URL to open when the button is clicked.
 */
data class ButtonData(
    val label: String,
    val url: String?
)
