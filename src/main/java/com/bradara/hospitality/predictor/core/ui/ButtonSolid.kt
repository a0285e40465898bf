/*
 * Draws a full-width, themed, rounded button with a centred label taken from a string resource.
 * renderSaveButton uses it for its main action.
 */
package com.bradara.hospitality.predictor.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun renderSolidButton(
    text: Int,
    onClick: () -> Unit,
    enabled: Boolean,
    padding: Modifier = Modifier
) {
    val shape = Theme.shapes.l
    // Remembering the source keeps one interaction state across recompositions.
    val interaction = remember { MutableInteractionSource() }

    Row(
        modifier = padding
            .clip(shape)
            .alpha(if (enabled) 1.0f else 0.4f)
            .clickable(
                interactionSource = interaction,
                indication = ripple(),
                enabled = enabled,
                onClick = onClick
            )
            .background(Theme.colors.base.interaction, shape = RectangleShape)
            .padding(
                horizontal = 24.dp
            )
            .height(Theme.sizes.buttonHeight)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = text),
            color = Theme.colors.base.interactionCompl,
            style = Theme.typography.SM,
            textAlign = TextAlign.Center
        )
    }
}
