/*
 * Provides two share visuals that use the same filled share drawable, accessibility description
 * and text01 tint. ShareIcon is a plain icon sized by the caller. ShareButton is a fixed-size
 * circular button that calls back on click.
 */
package com.bradara.android.core.component.ui.compose.misc

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The caller's modifier is applied first, and the given size is appended to it.
 */
@Composable
fun ShareIcon(
    modifier: Modifier,
    size: Dp
) {
    Icon(
        painter = painterResource(R.drawable.actions_share_android_filled),
        contentDescription = stringResource(R.string.core_lib_cd_sharing_button),
        modifier = modifier.size(size),
        tint = UefaTheme.colors.neutral.text01
    )
}

/**
 * The button is a 48dp circle filled with text01 at 30% alpha, with a 24dp icon centered in it.
 */
@Composable
fun ShareButton(
    onShareClicked: () -> Unit
) {
    // clip comes before background and clickable, so both the fill and the click indication are
    // drawn inside the circle.
    Box(
        modifier = Modifier
            .size(48.dp)
            .clip(CircleShape)
            .background(color = UefaTheme.colors.neutral.text01.copy(alpha = 0.3f))
            .clickable { onShareClicked() },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.actions_share_android_filled),
            contentDescription = stringResource(R.string.core_lib_cd_sharing_button),
            modifier = Modifier.size(24.dp),
            tint = UefaTheme.colors.neutral.text01
        )
    }
}
