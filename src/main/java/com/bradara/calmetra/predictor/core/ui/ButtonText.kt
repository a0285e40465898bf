/*
 * Draws a text-only button in the theme's neutral text color, with themed click handling and 40%
 * dimming when disabled.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun ButtonText(
    modifier: Modifier = Modifier,
    text: String,
    disabled: Boolean = false,
    onClick: () -> Unit
) {
    // The -8 dp offset cancels the 8 dp left padding, so the text aligns with its neighbours while
    // the clipped tap area extends past it.
    Text(
        modifier = modifier
            .offset(x = (-8).dp)
            .alpha(if (disabled) 0.4f else 1f)
            .clip(Theme.shapes.m)
            .clickableThemed(onClick = onClick, enabled = !disabled, role = Role.Button)
            .padding(8.dp),
        text = text,
        style = Theme.typography.SM.copy(color = Theme.colors.neutral.text01)
    )
}
