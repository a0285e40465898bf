/*
 * Builds a flat Material button, 40 dp tall, showing a drawable followed by a text label on a
 * translucent fill taken from the theme's neutral text color. The caller supplies the drawable,
 * the gap between image and text in dp through padding, and the click handler. The button itself
 * holds no state.
 */
package com.bradara.android.core.component.ui.compose.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun HorizontalActionButton(
    modifier: Modifier = Modifier,
    text: String,
    imageRes: Int,
    padding: Float,
    onClick: () -> Unit,
) {
    // The theme's horizontal spacing m is applied after the fixed 40 dp height in the modifier
    // chain.
    val buttonModifier = modifier
        .height(40.dp)
        .defaultMinSize()
        .padding(horizontal = UefaTheme.sizes.spacing.m)
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = UefaTheme.colors.neutral.text01.copy(alpha = 0.2f),
    )
    val shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m)
    Button(
        onClick = onClick,
        modifier = buttonModifier,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = shape,
        border = null,
        colors = colors,
        content = {
            Image(
                painter = loadPainter(imageRes),
                contentDescription = null,
                modifier = Modifier,
            )
            Text(text = text, modifier = Modifier.padding(start = padding.dp))
        }
    )
}
