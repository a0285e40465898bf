/*
 * Label and optional link target for a single header button.
 */
package com.bradara.feature.ticketing.api.model

data class ButtonData(
    val label: String,
    val url: String?
)
