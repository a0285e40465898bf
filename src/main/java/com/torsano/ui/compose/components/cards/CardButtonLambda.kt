/*
 * Draws a card's optional Material 3 action button, styled from the card's button style with
 * fallbacks from the theme. Clicking the button does not run the model's action itself; it only
 * invokes the triggerBounce callback passed in.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.torsano.domain.entities.theme.builders.UiTheme

internal class CardButtonLambda(
    private val model: CardUiModel,
    private val theme: UiTheme.Theme,
    private val index: Int,
) {
    @Composable
    operator fun invoke(
        buttonModifier: Modifier,
        enabled: Boolean,
        triggerBounce: () -> Unit,
    ) {
        // If either the label or the action is missing, nothing is composed.
        if (model.buttonText == null || model.action == null) return

        val cardStyle = model.theme.style
        val buttonStyle = cardStyle.buttonStyle

        // The style radius wins over the theme primitive. RoundedCornerShape with a Float takes
        // pixels, so a radius of 12 gives 12px corners, not 12dp.
        val buttonCornerRadius = buttonStyle?.cornerRadius?.toFloat() ?: theme.primitives.cornerRadius.toFloat()

        val styledButtonBg = buttonStyle?.colorValue?.let {
            CardUiModel.parseColorOrNull(it)
        }
        // If there is no style color, or parseColorOrNull yields null for it, the container stays
        // transparent.
        val buttonBackgroundColor = styledButtonBg ?: Color.Transparent

        // The content uses resolveDefaultColor, while the border below uses resolveTextColor, so
        // the two colors can differ.
        val buttonTextColor = model.resolveDefaultColor(theme)

        // No width means a 1dp border, a width of 0 means no border at all.
        val borderWidthDp = buttonStyle?.borderWidth
        // For example, a borderWidth of 3 reaches the last branch and gives a 3.dp stroke.
        val resolvedBorder = when {
            borderWidthDp == null -> BorderStroke(1.dp, model.resolveTextColor(theme))
            borderWidthDp == 0 -> null
            else -> BorderStroke(borderWidthDp.dp, model.resolveTextColor(theme))
        }

        val buttonShape =
            RoundedCornerShape(buttonCornerRadius)
        val background = buttonBackgroundColor
        val contentC = buttonTextColor
        val buttonColors = ButtonDefaults.buttonColors(
            containerColor = background,
            contentColor = contentC
        )
        // The button row delegates its content to CardContent9_2 with the same model and theme,
        // invoked on this RowScope.
        val buttonContent: @Composable RowScope.() -> Unit = {
            CardContent9_2(model, theme).invoke(this)
        }
        // The outer padding stacks the model's content padding with an extra 15dp below. The inner
        // contentPadding sets only 20dp horizontally, which leaves the vertical inner padding at
        // 0.
        Button(
            onClick = { triggerBounce() },
            modifier = buttonModifier
                .padding(model.getContentPadding())
                .padding(bottom = 15.dp),
            shape = buttonShape,
            colors = buttonColors,
            border = resolvedBorder,
            contentPadding = PaddingValues(
                horizontal = 20.dp
            ),
            content = buttonContent
        )
    }
}
