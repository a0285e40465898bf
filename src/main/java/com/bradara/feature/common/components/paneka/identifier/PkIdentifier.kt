/*
 * Renders an avatar above a centered label in a top-aligned, horizontally centered column. The
 * default avatar size, text style, spacing and text color come from UefaTheme at composition time.
 */
package com.bradara.feature.common.components.paneka.identifier

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.feature.common.components.paneka.avatar.PkAvatarImageBadge
import com.bradara.feature.common.components.paneka.avatar.PkAvatarImageBadgeData
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
public fun PkIdentifier(
    modifier: Modifier,
    imageUrl: String?,
    primaryText: String,
    avatarSize: Dp = UefaTheme.sizes.spacing.xl,
    style: TextStyle = UefaTheme.typography.m_130_SystemSemi,
    @DrawableRes badge: Int,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        // A null imageUrl becomes an empty string because PkAvatarImageBadgeData takes a non-null
        // String. badge serves as the placeholder, and the Dp size is unwrapped to its raw Float
        // for the avatar.
        PkAvatarImageBadge(
            data = PkAvatarImageBadgeData(imageUrl ?: ""),
            placeholder = badge,
            modifier = Modifier.padding(bottom = UefaTheme.sizes.spacing.xs),
            shape = RectangleShape,
            size = avatarSize.value,
        )
        // The label is centered, limited to two lines and drawn in the theme's neutral text01
        // color.
        AutoDownscaleText(
            text = primaryText,
            textAlign = TextAlign.Center,
            style = style,
            maxLines = 2,
            color = UefaTheme.colors.neutral.text01,
        )
    }
}
