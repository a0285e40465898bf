/*
 * Draws an avatar picture through showAvatarImage inside a wrap-content box and lets a
 * caller-supplied overlay draw at the top-start corner. PkAvatarImageBadge feeds the badge data's
 * URL into that path and passes AvatarBadgeContent as the overlay.
 */
package com.bradara.feature.common.components.paneka.avatar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.bradara.feature.common.components.paneka.common.showAvatarImage
import com.bradara.feature.core.panenka.compose.UefaTheme
import ui.avatar.AvatarBadgeContent

@Composable
fun PkAvatarImage(
    modifier: Modifier,
    imageUrl: String,
    shape: Shape,
    size: Float,
    placeholder: Int,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier.wrapContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The Float size becomes dp only here, so 40f draws a 40.dp image.
        showAvatarImage(
            model = imageUrl,
            shape = shape,
            size = size.dp,
            placeholder = placeholder
        )
        // Emitted after the image, so the overlay draws on top of it.
        content()
    }
}

@Composable
fun PkAvatarImageBadge(
    modifier: Modifier,
    data: PkAvatarImageBadgeData,
    shape: Shape,
    size: Float,
    colors: PkAvatarImageColors = PkAvatarImageColors(Color.Transparent, UefaTheme.colors.neutral.text01),
    @DrawableRes placeholder: Int
) {
    // The same size goes to both the image and the badge content, so the two scale together.
    PkAvatarImage(
        modifier = modifier,
        imageUrl = data.imageUrl,
        shape = shape,
        size = size,
        placeholder = placeholder,
        content = {
            AvatarBadgeContent(data, size, colors)
        }
    )
}
