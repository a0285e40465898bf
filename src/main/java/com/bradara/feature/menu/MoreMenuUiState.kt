/*
 * Groups a background image id, a user photo URL, menu items and an optional SRPViewConfig into
 * one value.
 */
package com.bradara.feature.menu

import com.bradara.feature.core.ads.components.SRPViewConfig
import unnamed.MoreMenuItem

/**
 * As a data class, states with equal fields compare equal, and copy() can replace single fields.
 */
data class MoreMenuUiState(
    val backgroundImage : Int,
    val userPhotoUrl : String,
    val menuItems: List<MoreMenuItem>,
    val srpViewConfig : SRPViewConfig?
)
