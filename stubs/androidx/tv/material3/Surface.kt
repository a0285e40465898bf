// Stand-in for androidx.tv:tv-material, which the registry does not serve: a clickable surface
// whose shape, colour, scale and border follow its focus, and a Text, built on Compose foundation.
package androidx.tv.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A border drawn around a surface. */
class Border(val border: BorderStroke, val inset: Dp = 0.dp, val shape: Shape = RectangleShape) {
    companion object {
        val None = Border(BorderStroke(0.dp, Color.Transparent))
    }
}

class ClickableSurfaceShape internal constructor(val shape: Shape, val focusedShape: Shape)

class ClickableSurfaceColors internal constructor(val containerColor: Color, val focusedContainerColor: Color)

class ClickableSurfaceScale internal constructor(val scale: Float, val focusedScale: Float)

class ClickableSurfaceBorder internal constructor(val border: Border, val focusedBorder: Border)

object ClickableSurfaceDefaults {
    fun shape(shape: Shape = RoundedCornerShape(8.dp), focusedShape: Shape = shape) = ClickableSurfaceShape(shape, focusedShape)

    /**
     * Fixed greys in this stub, unlike tv-material, where these defaults come from the
     * MaterialTheme colour scheme, so a theme changes nothing here.
     */
    fun colors(
        containerColor: Color = Color(0xFF2B2B2B),
        focusedContainerColor: Color = Color(0xFFE6E6E6),
    ) = ClickableSurfaceColors(containerColor, focusedContainerColor)

    fun scale(scale: Float = 1f, focusedScale: Float = 1.1f) = ClickableSurfaceScale(scale, focusedScale)

    fun border(border: Border = Border.None, focusedBorder: Border = Border.None) = ClickableSurfaceBorder(border, focusedBorder)
}

/** A surface that runs [onClick] when clicked; focus changes its shape, colour, scale and border. */
@Composable
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: ClickableSurfaceShape = ClickableSurfaceDefaults.shape(),
    colors: ClickableSurfaceColors = ClickableSurfaceDefaults.colors(),
    scale: ClickableSurfaceScale = ClickableSurfaceDefaults.scale(),
    border: ClickableSurfaceBorder = ClickableSurfaceDefaults.border(),
    interactionSource: MutableInteractionSource? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    val interactions = interactionSource ?: remember { MutableInteractionSource() }
    val focused by interactions.collectIsFocusedAsState()
    val currentShape = if (focused) shape.focusedShape else shape.shape
    val currentBorder = if (focused) border.focusedBorder else border.border
    // The Border's inset is never read here, so the stroke is drawn on the surface's edge, unlike
    // tv-material, which offsets it by the inset.
    Box(
        modifier = modifier
            .scale(if (focused) scale.focusedScale else scale.scale)
            .border(currentBorder.border, currentBorder.shape)
            .clip(currentShape)
            .background(if (focused) colors.focusedContainerColor else colors.containerColor, currentShape)
            .clickable(interactionSource = interactions, indication = null, onClick = onClick),
        content = content,
    )
}

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = TextStyle.Default,
) {
    BasicText(text = text, modifier = modifier, style = style, overflow = overflow, maxLines = maxLines)
}
