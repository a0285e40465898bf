/*
 * Renders a compact Material button capped at 100dp wide and fixed at 57dp tall, holding an icon
 * and label drawn by IconLabelContent. It has a translucent fill, large rounded corners, zero
 * elevation and no border. Its size comes from these fixed modifiers rather than from the width
 * and height parameters.
 */
package com.bradara.android.core.component.ui.compose.buttons

import app.ui.buttons.IconLabelContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun VerticalActionButton(
    modifier: Modifier,
    text: String,
    iconRes: Int,
    enabled: Boolean,
    width: Float,
    height: Float,
    onClick: () -> Unit,
) {

    val contentPadding = ButtonDefaults.ContentPadding

    // The fill is the theme's text02 color at 0.2 alpha. The inner padding is the theme's xs
    // spacing on every side, applied inside the 57dp height, so the icon and label get the
    // remaining space.
    Button(
        onClick = onClick,
        modifier = modifier
            .widthIn(max = 100.dp)
            .height(57.dp),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.l),
        border = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = UefaTheme.colors.neutral.text02.copy(0.2f)
        ),
         contentPadding = PaddingValues(all = UefaTheme.sizes.spacing.xs)
    ) {
        // width feeds labelPadding, height feeds iconPadding, and enabled feeds isSelected. The same modifier
        // is applied to the content as well as the button.
        IconLabelContent(
            modifier = modifier,
            labelPadding = width.dp,
            isSelected = enabled,
            text = text,
            iconSource = iconRes,
            iconPadding = height.dp
        )
    }
}
