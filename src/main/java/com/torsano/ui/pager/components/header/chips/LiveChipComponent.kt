/*
 * Draws the player's live chip from the theme's liveChip settings. When the theme gives a
 * drawable, only that image is shown and the label text is never drawn. Otherwise a Box gets a
 * modifier chain that picks either a gradient or a flat alert-colour circle background, can add a
 * border, and centres the label. The gradient's start and end offsets are computed from the chip's
 * measured size, so they follow the real layout rather than a fixed box.
 */
package com.torsano.ui.pager.components.header.chips

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.torsano.domain.entities.theme.builders.ThemeBuilder
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.applyIf
import com.torsano.ui.common.resolveDrawableSource
import com.torsano.ui.common.toOffset
import com.torsano.ui.compose.loadFontFamily
import com.bradara.euro2016.R

@Composable
internal fun LiveChip(
    theme: UiTheme.Theme,
    modifier: Modifier,
    indicatorText: String?
) {
    val liveText = stringResource(id = R.string.storyteller_indicator_live)
    // Caller text is used unless it is null or blank; for example "  " falls back to the localized
    // live string.
    val text = indicatorText?.takeIf { it.isNotBlank() } ?: liveText
    val playerTheme = theme.player.liveChip
    val drawable = playerTheme.drawable
    val gradient = playerTheme.backgroundGradient

    // In this branch the label, text colour, background and border settings are all ignored.
    if (drawable != null) {
        // In inspection mode, such as previews, a bundled resource icon is drawn instead of
        // resolving the theme drawable.
        val showIcon = LocalInspectionMode.current
        if (showIcon) {
            Image(
                painter = painterResource(id = R.drawable.ic_live_indicator),
                contentDescription = null,
                modifier = Modifier,
                contentScale = ContentScale.None
            )
        } else {
            AsyncImage(
                model = resolveDrawableSource(drawable),
                contentDescription = null,
                modifier = Modifier,
                contentScale = ContentScale.None
            )
        }
    } else {
        // The two applyIf conditions on gradient are opposites, so only one of the two background
        // blocks below is used.
        val chipModifier = Modifier.wrapContentSize(Alignment.Center).applyIf(gradient != null) {
            val gradientDesign = playerTheme.backgroundGradient
            // require throws IllegalArgumentException on null, which the enclosing condition
            // already excludes.
            require(gradientDesign != null)
            // composed is used so that remember and LocalDensity can run inside this modifier.
            this.composed {
                val density = LocalDensity.current
                // Placeholder size until the chip has been laid out
                val shapeSize = remember {
                    // 33 by 16 dp is turned into pixels at the current density; at density 2.0
                    // this gives 66 by 32 px, which the gradient uses until the first layout.
                    mutableStateOf(with(density) { IntSize(33.dp.toPx().toInt(), 16.dp.toPx().toInt()) })
                }
                // Storing the measured size in state causes recomposition, so the gradient offsets
                // are recomputed from the chip's actual size.
                this.then(this.onGloballyPositioned { coordinates ->
                    shapeSize.value = coordinates.size
                }).then(
                    this.background(
                        brush = Brush.linearGradient(
                            colors = listOf(Color(gradientDesign.startColor), Color(gradientDesign.endColor)),
                            start = toOffset(gradientDesign.startPosition, shapeSize.value),
                            end = toOffset(gradientDesign.endPosition, shapeSize.value)
                        ),
                        shape = CircleShape
                    )
                )
            }
        }.applyIf(gradient == null) {
            // With no gradient, the alert colour fills the same circle shape.
            this.background(
                color = Color(playerTheme.alertColor),
                shape = CircleShape
            )
        }.applyIf(playerTheme.borderColor != null) {
            val borderColor = playerTheme.borderColor
            require(borderColor != null)
            // The 1 dp border follows the CircleShape used by the background.
            this.border(1.dp, Color(borderColor), CircleShape)
        }

        Box(
            modifier = chipModifier,
            contentAlignment = Alignment.Center
        ) {
            // The 5.5 dp horizontal padding sets the chip's width around the text. The font size
            // comes from the story tiles chip setting, not from liveChip.
            Text(
                text = text,
                modifier = Modifier.padding(start = 5.5.dp, top = 0.5.dp, end = 5.5.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color(playerTheme.textColor),
                    fontWeight = FontWeight.Bold,
                    fontFamily = loadFontFamily(theme.font, ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight.BOLD),
                    fontSize = theme.storyTiles.chip.textSize.sp
                )
            )
        }
    }
}
