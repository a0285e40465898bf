/*
 * Holds the data that VerticalMediaCard renders and passes back to its click handler.
 */
package com.bradara.android.core.component.ui.compose.verticalmediacard

data class VerticalMediaCardModel(
    val id: String? = null,
    val backgroundImageUrl: String,
    val title: String,
    val params: VerticalMediaCardParams?,
    val sponsorUrl: String? = null,
    val sponsorCode: String? = null,
    val streamUrl: String? = null,
    val duration: String? = null
) {
    /**
     * True only when params is null, and that is what shows the play icon.
     */
    val showPlayIcon = params == null
}
