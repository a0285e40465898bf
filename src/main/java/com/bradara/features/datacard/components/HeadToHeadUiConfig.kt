/*
 * Groups three display flags for a head-to-head component: title, borders, bottom margin.
 */
package com.bradara.features.datacard.components

data class HeadToHeadUiConfig(
    val showtitle: Boolean,
    val displayTopBottomBorder: Boolean,
    val addBottomMargin: Boolean
)
