/*
 * Draws a clickable Material chip whose colors depend on the selected flag. When selected it uses
 * the theme's interaction colors, and otherwise its elevation-02 background with neutral text. The
 * caller owns the selection state and changes it in onClick, because the chip keeps no state of
 * its own.
 */
package com.bradara.android.core.component.ui.compose.buttons

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.times

import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.dpUnit

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun AnchorChip(modifier: Modifier = Modifier, text: String, selected: Boolean, onClick: () -> Unit) {
    // Selected chips take the brand interaction fill with its complementary text color, and
    // unselected ones use elevation02 with text01.
    val background = (if (selected) UefaTheme.colors.brand.interaction else UefaTheme.colors.elevation.elevation02)
    val contentColor = (if (selected) UefaTheme.colors.brand.interactionCompl else UefaTheme.colors.neutral.text01)
    val shape = MaterialTheme.shapes.small
    // All four corners share this one radius of 10 times dpUnit.
    val size = CornerSize(10 * dpUnit)
    Chip(
        onClick = onClick,
        modifier = modifier,
        enabled = true,
        shape = RoundedCornerShape(topStart = size, topEnd = size, bottomStart = size, bottomEnd = size),
        colors = ChipDefaults.chipColors(backgroundColor = background, contentColor = contentColor),
        content = { Text(text = text) },
    )
}
