/*
 * Renders a themed text-only button: an interaction-colored label that is dimmed to 40% and not
 * clickable when disabled.
 */
package com.bradara.calmetra.bracket.core.ui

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
    onClick: () -> Unit,
) {
    // The -8 dp offset cancels the 8 dp start padding, so the text lines up with the caller's edge
    // while the padding still enlarges the clipped clickable area.
    Text(
        text = text,
        modifier =
        modifier
            .offset(x = (-8).dp)
            .alpha(if (disabled) 0.4f else 1.0f)
            .clip(Theme.shapes.m)
            .clickableThemed(
                enabled = !disabled,
                onClick = onClick,
                role = Role.Button
            )
            .padding(8.dp),
        style = Theme.typography.SM.copy(color = Theme.colors.base.interaction),
    )
}
