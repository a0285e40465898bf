/*
 * Draws one tinted toolbar icon centred in a Box that carries the caller's modifier. The Box is
 * laid out even when no icon is drawn, so the slot keeps whatever size the modifier gives it.
 */
package com.bradara.feature.common.components.paneka.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal class PlainIconContent(
    private val modifier: Modifier,
    private val iconRes: Int,
    private val contentDescriptionRes: Int?,
    private val tint: Color,
    private val iconSize: Float
) {
    @Composable
    operator fun invoke() {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            // A negative resource id means there is no icon to draw
            if (iconRes > -1) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = contentDescriptionRes?.let { stringResource(it) },
                    modifier = Modifier.size(iconSize.dp),
                    tint = tint
                )
            }
        }
    }
}
