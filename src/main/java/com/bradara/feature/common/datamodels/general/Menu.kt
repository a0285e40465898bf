/*
 * JSON model for a menu, where groups falls back to null when its key is absent.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Menu(
    val overflow: Overflow,
    val entries: List<MenuEntry>,
    val groups: List<MenuGroup>? = null
)
