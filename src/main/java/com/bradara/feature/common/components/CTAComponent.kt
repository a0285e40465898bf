/*
 * Draws a clickable call-to-action: a line of text in the theme's interaction colour, followed,
 * when enabled, by a small arrow tinted the same colour that turns 180 degrees when selected. The
 * whole outer box takes the click, and the text and arrow sit in a row pinned to the box's
 * bottom-left corner. Callers set the size through modifier, style only the text through
 * buttonModifier, and set the gap before the arrow through borderWidth.
 */
package com.bradara.feature.common.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun CTAComponent(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .height(40.dp),
    buttonModifier: Modifier = Modifier,
    ctaText: String,
    color: Color = UefaTheme.colors.brand.interaction,
    borderWidth: Dp = UefaTheme.sizes.spacing.xs3,
    onClick: () -> Unit,
    enabled: Boolean = true,
    selected: Boolean = false,
) {
    // The click handler wraps the caller's modifier. Passing any modifier replaces the default
    // full width and 40dp height rather than adding to them.
    Box(
        modifier = modifier.clickable(
            onClick = onClick
        ),
    ) {
        // BottomStart places the row at the bottom of the box, not centred. With the 40dp default
        // height, the text sits on the lower edge.
        Row(
            modifier = Modifier.align(Alignment.BottomStart),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = ctaText,
                modifier = buttonModifier,
                color = color,
                style = UefaTheme.typography.s_110_SystemSemiBold,
            )

            // enabled only decides whether the gap and arrow are drawn; the clickable above does
            // not read it, so onClick still fires when it is false.
            if (enabled) {
                // A transparent Divider of width borderWidth acts as an invisible horizontal gap
                // between the text and the arrow.
                Divider(
                    modifier = Modifier.width(borderWidth),
                    color = Color.Transparent,
                )

                // 20dp minus 7.5dp on each side and 5.34dp above and below leaves about 5dp by
                // 9.32dp for the arrow, while the row still reserves the full 20dp.
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .padding(horizontal = 7.5.dp, vertical = 5.34.dp)
                ) {
                    // The tint makes the arrow follow the text colour whatever colour the drawable
                    // has.
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .width(5.49.dp)
                            .height(9.31.dp)
                            .applyModifierIf(selected) { rotate(180f) },
                        colorFilter = ColorFilter.tint(color),
                    )
                }
            }
        }
    }
}
