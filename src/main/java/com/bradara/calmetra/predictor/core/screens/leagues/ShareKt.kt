/*
 * Three composables let a user share a league join code. A button sends text plus a deep link to
 * the share sheet, a bordered box copies the raw code, and a row copies the deep link. Each action
 * records a tracking event for the given screen and calls the view model's achievement with the
 * API and league id. Both copy widgets keep a local highlighted flag that a keyed effect clears
 * after one second. That flag switches their text, colors and status icon between the idle and
 * copied looks.
 */
package com.bradara.calmetra.predictor.core.screens.leagues

import android.content.ClipData
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.LocalRepositories
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.theme.themeParams
import com.bradara.calmetra.predictor.core.ui.ButtonBorder
import com.bradara.calmetra.predictor.core.ui.Checked
import com.bradara.calmetra.predictor.core.ui.clickableThemed
import com.bradara.calmetra.predictor.core.util.DeepLinking
import com.bradara.calmetra.predictor.core.util.Event
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.util.ghpShare
import com.bradara.calmetra.predictor.core.util.trackingData
import com.bradara.calmetra.predictor.core.viewmodel.LeaguesShareViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun ShareQuick(
    viewModel: LeaguesShareViewModel,
    screen: Screen,
    leagueId: Int,
    code: String,
) {
    val ctx = LocalContext.current
    val api = LocalRepositories.current.api
    val params = themeParams()
    val data = trackingData()
    // This is resolved during composition because stringResource is composable and cannot be
    // called inside the onClick lambda.
    val shareText = stringResource(R.string.gh_predictor_leagues_share_text, code)

    ButtonBorder(
        R.string.gh_predictor_leagues_share_quick_button,
        iconRes = R.drawable.gh_predictor_ic_share,
        onClick = {
            ctx.ghpShare("$shareText ${DeepLinking.getDeepLink(params, DeepLinking.Segment.LEAGUE_JOIN, code)}")
            Framework.trackEvent(data, screen, Event.ShareLeague)
            viewModel.achievement(api, leagueId)
        },
    )
}

/**
 * Shows a check mark once copied, otherwise the copy icon tinted with the interaction color. The
 * modifier goes to whichever one is shown, so callers can position it either way.
 */
@Composable
private fun CopyStatus(
    copied: Boolean,
    modifier: Modifier = Modifier,
) {
    if (copied) {
        Checked(modifier = modifier)
    } else {
        Icon(
            painter = painterResource(R.drawable.gh_predictor_ic_copy),
            contentDescription = null,
            tint = Theme.colors.base.interaction,
            modifier = modifier,
        )
    }
}

@Composable
fun ShareCode(
    viewModel: LeaguesShareViewModel,
    screen: Screen,
    leagueId: Int,
    code: String,
) {
    val scope = rememberCoroutineScope()
    val clipboard = LocalClipboard.current
    val api = LocalRepositories.current.api
    val data = trackingData()
    // This single flag drives the copied text, the border color, the dash pattern and the status
    // icon.
    var isHighlighted by remember { mutableStateOf(false) }

    // The copied state is shown for one second
    LaunchedEffect(isHighlighted) {
        // The effect restarts only when the flag's value changes. Tapping again while it is
        // already true leaves the key unchanged, so the one-second timer is not extended. Setting
        // it back to false re-keys the effect, which then does nothing.
        if (isHighlighted) {
            delay(1000)
            isHighlighted = false
        }
    }

    val density = LocalDensity.current
    val lineColor = if (isHighlighted) Theme.colors.support.support01 else Theme.colors.base.interaction

    // Taking the pixel radius from the top-start corner of the same shape used for clipping makes
    // the drawn border follow the clip. Because Size.Zero is passed, a percentage-based corner
    // would resolve to 0.
    val radius = Theme.shapes.m.topStart.toPx(Size.Zero, density)
    // Dashes are 4 dp on and 4 dp off. At density 2.0, for example, each is 8 px.
    val dash = with(density) { 4.dp.toPx() }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(Theme.shapes.m)
            .clickableThemed {
                isHighlighted = true
                // The flag is set before launching so the copied look appears at once. The
                // clipboard write is a suspend call, so it runs in the remembered scope.
                scope.launch {
                    // The clip label is empty, and only the bare code is copied.
                    clipboard.setClipEntry(ClipEntry(ClipData.newPlainText("", code)))
                }
                Framework.trackEvent(data, screen, Event.ShareLeagueCode)
                viewModel.achievement(api, leagueId)
            }
            .drawBehind {
                // Dashed border while idle, solid while highlighted
                drawRoundRect(
                    color = lineColor,
                    cornerRadius = CornerRadius(radius, radius),
                    style = Stroke(
                        width = with(density) { 1.dp.toPx() },
                        pathEffect = if (isHighlighted) null else PathEffect.dashPathEffect(floatArrayOf(dash, dash)),
                    ),
                )
            }
            .heightIn(min = 48.dp)
            .padding(vertical = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The status icon is pinned 16 dp in from the right edge, while the text stays centered
        // through the box's content alignment.
        CopyStatus(
            isHighlighted,
            modifier = Modifier.align(Alignment.CenterEnd).offset(x = (-16).dp),
        )
        if (isHighlighted) {
            Text(
                stringResource(R.string.gh_predictor_leagues_share_copied),
                style = Theme.typography.MR,
            )
        } else {
            Text(
                code,
                textAlign = TextAlign.Center,
                style = Theme.typography.XLB,
            )
        }
    }
}

@Composable
fun ShareLink(
    viewModel: LeaguesShareViewModel,
    screen: Screen,
    leagueId: Int,
    code: String,
    dynamicColor: Color = Color.Unspecified,
) {
    val scope = rememberCoroutineScope()
    val clipboard = LocalClipboard.current
    val api = LocalRepositories.current.api
    val params = themeParams()
    val data = trackingData()
    var isHighlighted by remember { mutableStateOf(false) }

    // The copied state is shown for one second
    LaunchedEffect(isHighlighted) {
        if (isHighlighted) {
            delay(1000)
            isHighlighted = false
        }
    }

    Column(
        modifier = Modifier.clickableThemed {
            isHighlighted = true
            // Only the deep link is copied here, with none of the share text that ShareQuick
            // prepends.
            scope.launch {
                clipboard.setClipEntry(
                    ClipEntry(
                        ClipData.newPlainText(
                            "",
                            DeepLinking.getDeepLink(params, DeepLinking.Segment.LEAGUE_JOIN, code),
                        ),
                    ),
                )
            }
            Framework.trackEvent(data, screen, Event.ShareLeagueLink)
            viewModel.achievement(api, leagueId)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The deep link is built again here with the same params and code as in the click
            // lambda, so the displayed and copied links match.
            val linkText = if (isHighlighted) {
                stringResource(R.string.gh_predictor_leagues_share_copied)
            } else {
                DeepLinking.getDeepLink(params, DeepLinking.Segment.LEAGUE_JOIN, code)
            }
            // dynamicColor applies only while idle. A Color.Unspecified style color, whether while
            // highlighted or as the default dynamicColor, replaces MR's own color, so Text falls
            // back to the local content color.
            val style = Theme.typography.MR.copy(color = if (isHighlighted) Color.Unspecified else dynamicColor)
            Text(
                linkText,
                modifier = Modifier.weight(1f, fill = true).padding(top = 8.dp, end = 16.dp, bottom = 8.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style,
            )
            CopyStatus(isHighlighted)
        }
        // While copied, the divider turns the same support color that ShareCode uses for its
        // border.
        HorizontalDivider(
            color = if (isHighlighted) Theme.colors.support.support01 else Theme.colors.neutral.ui02,
        )
    }
}
