/*
 * Shows a one-line title that scrolls as a marquee only when it is too wide for its space, and
 * otherwise shows it still. A transparent copy of the text is laid out first, and its onTextLayout
 * callback writes into remembered state whether the line overflows. Changing that state recomposes
 * the Box and picks a branch. One branch shows a marquee with a fade on each edge. The other shows
 * a plain clipped Text. On the first composition the state is still false, so the still branch is
 * shown until the first layout reports overflow.
 */
package com.bradara.android.core.component.ui.compose.base

import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun AutoScrollingTitle(title: String, textStyle: TextStyle, overflowColor: Color) {
    // Not keyed on title; when the title changes, the measuring Text lays out again and
    // onTextLayout rewrites the flag.
    val hasOverflow = remember { mutableStateOf(false) }
    // One merged semantics node for the visible title; the transparent copy is kept out of
    // the accessibility tree.
    Box(modifier = Modifier.semantics(mergeDescendants = true) { }) {
        // Invisible single-line copy, only used to detect whether the title overflows
        Text(
            text = title,
            modifier = Modifier.clearAndSetSemantics { },
            color = Color.Transparent,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            onTextLayout = { hasOverflow.value = it.hasVisualOverflow },
            style = textStyle
        )
        // Becomes true only after the measuring Text has reported hasVisualOverflow from a real
        // layout pass.
        if (hasOverflow.value) {
            // Wraps to the marquee's size so the two fade Spacers line up with its start and end
            // edges.
            Box(modifier = Modifier.wrapContentSize()) {
                // The gap between repeats is a quarter of the container width, so a 200dp
                // container leaves a 50dp gap before the text comes round again.
                Text(
                    text = title,
                    modifier = Modifier.basicMarquee(spacing = MarqueeSpacing.fractionOfContainer(0.25f)),
                    color = overflowColor,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = textStyle
                )
                // Start-edge fade from elevation01 to transparent, drawn over the scrolling text
                // so glyphs blend in at the left instead of being cut sharply.
                Spacer(
                    Modifier
                        .width(UefaTheme.sizes.spacing.m)
                        .height(UefaTheme.sizes.spacing.xl)
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(UefaTheme.colors.elevation.elevation01, Color.Transparent)
                            )
                        )
                        .align(Alignment.CenterStart)
                )
                // Mirror of the start fade: transparent to elevation01 at the end edge.
                Spacer(
                    Modifier
                        .width(UefaTheme.sizes.spacing.m)
                        .height(UefaTheme.sizes.spacing.xl)
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(Color.Transparent, UefaTheme.colors.elevation.elevation01)
                            )
                        )
                        .align(Alignment.CenterEnd)
                )
            }
        } else {
            // Reached only when the measured line fits, so Clip normally cuts nothing.
            Text(
                text = title,
                color = overflowColor,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Clip,
                maxLines = 1,
                style = textStyle
            )
        }
    }
}
