package com.bradara.feature.stats.comparison.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The sizes of a comparison avatar: large in the expanded header, small in the collapsed header,
 * medium in the selection lists. Each size gives the avatar's side, the club logo size, and the
 * text style and background of a text avatar.
 */
enum class AvatarSize(val avatarSize: Dp, val clubLogoSize: ClubLogoSize) {
    HEADER_EXPANDED(64.dp, ClubLogoSize.L),
    HEADER_COLLAPSED(32.dp, ClubLogoSize.S),
    SELECTION(40.dp, ClubLogoSize.M);

    @Composable
    fun textStyle(): TextStyle = when (this) {
        HEADER_EXPANDED -> UefaTheme.typography.xl_110_System
        HEADER_COLLAPSED, SELECTION -> UefaTheme.typography.s_150_System
    }

    @Composable
    fun textAvatarBackgroundColor(): Color = when (this) {
        HEADER_EXPANDED -> UefaTheme.colors.elevation.elevation02
        HEADER_COLLAPSED, SELECTION -> UefaTheme.colors.neutral.ui03
    }
}
