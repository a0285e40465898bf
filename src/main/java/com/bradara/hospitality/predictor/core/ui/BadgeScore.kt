/*
 * Draws small rounded badges that show a match's state next to its score. badge paints a colored
 * rounded background behind a row of content. statusBadge compares the status string with
 * Match.Status values to pick what goes inside it: a live icon in large mode; otherwise a
 * home-dash-away score for finished matches, or a white dot with a live label for live or
 * suspended ones. Any other status draws nothing.
 */
package com.bradara.hospitality.predictor.core.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.hospitality.predictor.core.model.Match

/**
 * The background is applied before the caller's modifier, so padding passed in lands inside the
 * colored shape. The radius is in pixels, as RoundedCornerShape takes a Float size.
 */
@Composable
fun badge(
    color: Color,
    radius: Float,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    Row(
        modifier = Modifier
            .background(
                color = color,
                shape = RoundedCornerShape(radius)
            )
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
    }
}

@Composable
fun statusBadge(
    homeScore: Int,
    awayScore: Int,
    largeFont: Boolean,
    status: String
) {
    val statuses =
        listOf(
            Match.Status.LIVE.value,
            Match.Status.SUSPENDED.value,
            Match.Status.FINISHED.value
        )
    // Only live, suspended and finished statuses get a badge. For anything else, including an
    // unknown string, nothing is emitted, not even the leading spacer.
    if (statuses.contains(status)) {
        // Finished is the only status whose scores are shown; live and suspended show a live
        // marker instead.
        val scoresAssigned = status == Match.Status.FINISHED.value
        Spacer(Modifier.size(if (largeFont) 7.dp else 4.5.dp))
        // In large mode the live icon is drawn for all three statuses, including finished, and the
        // scores go unused.
        if (largeFont) {
            badge(
                color = Theme.colors.support.support01,
                radius = 2f,
                modifier = Modifier.padding(start = 3.dp, end = 8.dp, top = 1.dp, bottom = 1.dp)
            ) {
                Icon(
                    painter = painterResource(com.bradara.euro2016.R.drawable.hspcore_img_live),
                    contentDescription = stringResource(com.bradara.euro2016.R.string.hspcore_accessibility_live_match_icon),
                    tint = Color.Unspecified,
                )
            }
        } else {
            // A finished match gets a neutral background. Live uses the support color at full
            // alpha, and suspended uses the same color at 0.6 alpha, so it looks like a faded live
            // badge.
            badge(
                color = if (scoresAssigned) Theme.colors.neutral.ui02 else Theme.colors.support.support05.copy(
                    alpha = if (status == Match.Status.SUSPENDED.value) 0.6f else 1f
                ),
                radius = 4f,
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 3.dp),
                content = {
                    if (scoresAssigned) {
                        // Each score is bold 11sp in its own span. For example, 2 and 1 render as
                        // 2, then the dash string, then 1, and only the dash takes the Text's own
                        // color.
                        Text(
                            text = buildAnnotatedString {
                                withStyle(
                                    style = SpanStyle(
                                        color = Theme.colors.neutral.ui04,
                                        fontWeight = FontWeight.Bold,
                                        fontSize = 11.sp
                                    )
                                ) {
                                    append(homeScore.toString())
                                }
                                append(stringResource(com.bradara.euro2016.R.string.hspcore_generic_dash))
                                withStyle(
                                    style = SpanStyle(
                                        color = Theme.colors.neutral.ui04,
                                        fontWeight = FontWeight.Bold,
                                        fontSize = 11.sp
                                    )
                                ) {
                                    append(awayScore.toString())
                                }
                            },
                            style = Theme.typography.XS2,
                            color = Theme.colors.neutral.ui01,
                            textAlign = TextAlign.Center,
                            lineHeight = 11.sp
                        )
                    } else {
                        // Non-finished statuses (live or suspended) show a dot and a label
                        // centered on one row.
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A 7dp white circle serves as the live dot before the label.
                            Canvas(modifier = Modifier.size(7.dp)) {
                                drawCircle(color = Color.White)
                            }
                            Spacer(Modifier.width(8.dp))
                            Text(
                                text = stringResource(com.bradara.euro2016.R.string.hspcore_details_live_match_label),
                                style = Theme.typography.XS2,
                                color = Theme.colors.neutral.ui01,
                                textAlign = TextAlign.Center,
                                lineHeight = 11.sp
                            )
                        }
                    }
                }
            )
        }
    }
}
