package com.bradara.calmetra.weurofantasy.framework.ui.common

import androidx.compose.ui.graphics.Color

/**
 * Compose theme configuration class for invite friend.
 */
data class InviteFriendComposeTheme(
    val titleColor: Color = Color.Unspecified,
    val iconTint: Color = Color.Unspecified,
    val iconTextColor: Color = Color.Unspecified,
    val cardTextColor: Color = Color.Unspecified,
    val elevation01: Color = Color.Unspecified,
    val cardColor: Color = Color.Unspecified,
    val showDivider: Boolean = false,
    val interactionColor: Color = Color.Unspecified,
)
