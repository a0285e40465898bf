/*
 * Draws a full-width row holding one single-line label. Tapping the label opens a sheet, and the
 * label's laid-out width is reported in Dp after each text layout.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

/**
 * Full-width row holding a single clickable, single-line label whose
 * measured width is reported in Dp.
 */
@Composable
fun TextRowButton(
    modifier: androidx.compose.ui.Modifier,
    horizontalArrangement: Arrangement.Horizontal,
    enabled: Boolean,
    openSheet: () -> Unit,
    text: String,
    density: Density,
    updateTextLayout: (Dp) -> Unit
) {
    // The caller's modifier is widened to full width, and horizontalArrangement places the label
    // inside the row.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = horizontalArrangement
    ) {
        // The click stays enabled whatever the enabled flag says; that flag only changes the text
        // colour. No ripple is drawn, and the remembered interaction source survives
        // recomposition. The pixel width from each layout is converted with the given density, so
        // 300 px at density 2 reports 150 dp.
        Text(
            text = text,
            modifier = androidx.compose.ui.Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = true,
                onClick = { openSheet() }
            ),
            color = if (enabled) {
                // Enabled text is opaque white.
                Color.White
            } else {
                // Disabled text is the same white at 70 percent alpha.
                Color.White.copy(alpha = 0.7f)
            },
            fontSize = 15.sp,
            fontWeight = FontWeight.ExtraLight,
            letterSpacing = 0.sp,
            lineHeight = 20.sp,
            maxLines = 1,
            onTextLayout = { layoutResult ->
                updateTextLayout(with(density) { layoutResult.size.width.toDp() })
            }
        )
    }
}
