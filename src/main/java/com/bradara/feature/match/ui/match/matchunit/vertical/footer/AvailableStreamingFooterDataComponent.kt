/*
 * Renders a vertical match-unit footer that shows the formatted match time in the centre. When a
 * call-to-action text is present, it also shows a tappable pill with a play icon on the right. The
 * layout slots come from `MatchUnitMVerticalFooterComponent`, and this code fills only the centre
 * and right ones. A tap passes the current Android `Context` to the data's `onClick`.
 */
package com.bradara.feature.match.ui.match.matchunit.vertical.footer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.AvailableStreamingFooterData
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnitMVerticalFooterComponent

@Composable
fun AvailableStreamingFooterDataComponent(data: AvailableStreamingFooterData) {
    // Captured during composition because the `clickable` callback is not composable and cannot
    // read `LocalContext` itself.
    val context = LocalContext.current
    // No left content is supplied, so only the centre and right slots are filled here.
    MatchUnitMVerticalFooterComponent(
        centerContent = {
            Text(
                text = data.matchDate.time.resolveComposable(),
                modifier = Modifier.wrapContentWidth(),
                color = UefaTheme.colors.neutral.text02,
                textAlign = TextAlign.Center,
                style = UefaTheme.typography.xs_130_System
            )
        },
        rightContent = {
            data.ctaText?.let {
                // Built only when `ctaText` is non-null. Otherwise the right slot stays empty and
                // nothing is clickable. Modifier order matters. `clip` comes first so the ripple
                // and the translucent background are both rounded. `padding` comes last, so it
                // adds space inside the background on the end side only, leaving the icon flush
                // with the start.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.s))
                        .clickable { data.onClick(context) }
                        .background(UefaTheme.colors.brand.accent01.copy(alpha = 0.1f))
                        .padding(end = 6.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon is tinted with the same accent colour as the text, over a 10%-alpha
                    // fill of that accent.
                    Image(
                        painter = painterResource(id = R.drawable.ic_play_state),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        colorFilter = ColorFilter.tint(UefaTheme.colors.brand.accent01)
                    )
                    // The 1dp bottom padding nudges the label slightly upward relative to the
                    // icon.
                    Text(
                        text = it,
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(bottom = 1.dp),
                        color = UefaTheme.colors.brand.accent01,
                        textAlign = TextAlign.Center,
                        style = UefaTheme.typography.xs_130_SystemSemi
                    )
                }
            }
        }
    )
}
