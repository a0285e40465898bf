/*
 * Draws a tab-like header label in a fixed-height box. Its background and text colour follow the
 * selected flag: when selected, it uses the brand interaction background with accent01 text. When
 * not selected, it uses a 10% alpha tint of neutral text01 behind text01 text.
 */
package com.bradara.feature.match.ui.match

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.selectModifier
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun Header(text: String, selected: Boolean) {

    val selectedBackgroundColor = UefaTheme.colors.brand.interaction
    val backgroundColor = UefaTheme.colors.neutral.text01.copy(alpha = 0.1f)
    val textColor = if (selected) {
        UefaTheme.colors.brand.accent01
    } else {
        UefaTheme.colors.neutral.text01
    }

    // Fixed 32dp high box. selectModifier chooses between the two backgrounds by the selected flag;
    // each background is applied in its own lambda.
    Box(modifier = Modifier.height(32.dp).selectModifier(
        selected,
        { background(backgroundColor) },
        { background(selectedBackgroundColor) })
    ) {
        // The horizontal padding keeps the label off the box edges. The box takes its width from
        // the padded text, and the label is centred in the 32dp height.
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = UefaTheme.sizes.spacing.l)
                .align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.xs_130_SystemSemi,
            color = textColor
        )
    }
}
