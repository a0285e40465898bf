/*
 * Three composables let a user share a league code: by copying the bare code, by copying a join
 * deep link built from it, or by handing a message plus that link to ghpShare. On every click,
 * each one logs a tracking event for the given screen and calls viewModel.achievement with the
 * repository api and the index. The two copy variants keep a local isHighlighted flag. The click
 * sets it, a LaunchedEffect clears it one second later, and while it is true the text becomes the
 * "copied" string and CopyStatus shows Checked instead of the copy icon.
 */
package com.bradara.calmetra.bracket.core.screens.leagues

import android.content.ClipData
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Divider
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
import androidx.compose.ui.graphics.drawscope.DrawScope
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
import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.LocalRepositories
import com.bradara.calmetra.bracket.core.theme.themeParams
import com.bradara.calmetra.bracket.core.ui.ButtonBorder
import com.bradara.calmetra.bracket.core.ui.Checked
import com.bradara.calmetra.bracket.core.ui.clickableThemed
import com.bradara.calmetra.bracket.core.util.DeepLinking
import com.bradara.calmetra.bracket.core.util.Event
import com.bradara.calmetra.bracket.core.util.ghpShare
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.trackingData
import com.bradara.calmetra.bracket.core.viewmodel.LeaguesShareViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.calmetra.bracket.core.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Composable to share the league code by clicking to copy the code and
 * putting in clipboard to be shared using paste, we detect that process
 * by displaying a highlight on the current view and displaying a checked icon.
 */
@Composable
fun ShareCode(viewModel: LeaguesShareViewModel, screen: Screen, index: Int, code: String) {
    // setClipEntry is a suspending call, so the clipboard write is launched in a scope tied to
    // this composable rather than run inside the click lambda.
    val scope = rememberCoroutineScope()
    val clipboardManager = LocalClipboard.current
    val api = LocalRepositories.current.api
    val data = trackingData()
    // The flag survives recomposition through remember but starts false again if ShareCode leaves
    // and re-enters composition.
    var isHighlighted by remember { mutableStateOf(false) }

    // Reset the highlight one second after copying
    LaunchedEffect(isHighlighted) {
        // The effect restarts only when the key changes. A second click while already highlighted
        // leaves the key true, so the highlight still ends one second after the first click.
        // Setting it false restarts the effect, which then does nothing.
        if (isHighlighted) {
            delay(1000L)
            isHighlighted = false
        }
    }

    val density = LocalDensity.current
    // The chosen color is captured by the drawBehind lambda, so the border color follows the
    // highlight state on each recomposition.
    val color = when (isHighlighted) {
        true -> Theme.colors.support.support01
        false -> Theme.colors.base.interaction
    }
    // Only the top-start corner of Theme.shapes.m is read and applied to all four corners of the
    // drawn border. It is resolved against a zero size rather than the box's measured size.
    val cornerRadiusPx = Theme.shapes.m.topStart.toPx(Size.Zero, density)
    // This length becomes the dash and gap interval in drawCodeBorder; the stroke itself is drawn
    // 1dp wide there.
    val strokeWidthPx = density.run { 4.dp.toPx() }
    // Clip comes before the click handler so the click feedback stays inside the rounded shape.
    // drawBehind sits outside heightIn and padding, so the border spans the full box of at least
    // 48dp while the content is inset.
    val modifier = Modifier
        .fillMaxWidth()
        .clip(Theme.shapes.m)
        .clickableThemed {
            isHighlighted = true
            // The clip label is empty; only the code text is placed on the clipboard.
            scope.launch { clipboardManager.setClipEntry(ClipEntry(ClipData.newPlainText("", code))) }
            // Tracking and the achievement call run on every click, including repeated clicks
            // during the highlight.
            Framework.trackEvent(data, screen, Event.ShareLeagueCode)
            viewModel.achievement(api, index)
        }
        .drawBehind { drawCodeBorder(color, cornerRadiusPx, strokeWidthPx, isHighlighted, this) }
        .heightIn(min = 48.dp)
        .padding(vertical = 4.dp)

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The status icon is overlaid at the end of the box, 16dp in from the edge, while the text
        // stays centered.
        CopyStatus(
            isCopied = isHighlighted,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .offset(x = (-16).dp)
        )
        if (isHighlighted) {
            Text(
                text = stringResource(id = R.string.gh_bracket_leagues_share_copied),
                style = Theme.typography.MR
            )
        } else {
            Text(
                text = code,
                style = Theme.typography.XLB,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
private fun CopyStatus(isCopied: Boolean, modifier: Modifier = Modifier) {
    if (isCopied) {
        Checked(modifier = modifier)
    } else {
        Icon(
            modifier = modifier,
            painter = painterResource(id = R.drawable.gh_bracket_ic_copy),
            contentDescription = null,
            tint = Theme.colors.base.interaction
        )
    }
}

// Solid rounded border while highlighted, dashed otherwise
private fun drawCodeBorder(
    color: Color,
    cornerRadiusPx: Float,
    strokeWidthPx: Float,
    isHighlighted: Boolean,
    scope: DrawScope
) {
    // With density 2, 4dp gives 8px, so the dashed border uses 8px dashes with 8px gaps and a
    // 2px-wide line. A null path effect draws it solid.
    scope.drawRoundRect(
        color = color,
        cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
        style = Stroke(
            width = scope.run { 1.dp.toPx() },
            pathEffect = when (isHighlighted) {
                true -> null
                false -> PathEffect.dashPathEffect(floatArrayOf(strokeWidthPx, strokeWidthPx))
            }
        )
    )
}

/**
 * Composable to share the league code using click link to copy link with
 * the given code as a parameter.
 */
@Composable
fun ShareLink(viewModel: LeaguesShareViewModel, screen: Screen, index: Int, code: String, color: Color = Color.Unspecified) {
    val scope = rememberCoroutineScope()
    val clipboardManager = LocalClipboard.current
    val api = LocalRepositories.current.api
    val localParams = themeParams()
    val data = trackingData()
    // Same one-second highlight scheme as ShareCode, driving the text, icon and divider color
    // below.
    var isHighlighted by remember { mutableStateOf(false) }

    // Reset the highlight one second after copying
    LaunchedEffect(isHighlighted) {
        if (isHighlighted) {
            delay(1000L)
            isHighlighted = false
        }
    }
    Column(
        modifier = Modifier.clickableThemed {
            isHighlighted = true
            // The link is built from the theme params, the LEAGUE_JOIN segment and the code. This
            // is the same call used for the displayed text, so the copied and shown links match.
            scope.launch {
                clipboardManager.setClipEntry(
                    ClipEntry(ClipData.newPlainText(
                        "",
                        DeepLinking.getDeepLink(localParams, DeepLinking.Segment.LEAGUE_JOIN, code)
                    ))
                )
            }
            Framework.trackEvent(data, screen, Event.ShareLeagueLink)
            viewModel.achievement(api, index)
        }
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = when (isHighlighted) {
                    true -> stringResource(id = R.string.gh_bracket_leagues_share_copied)
                    // Ellipsis with a single line truncates long links, while the full link is
                    // still what gets copied.
                    false -> DeepLinking.getDeepLink(localParams, DeepLinking.Segment.LEAGUE_JOIN, code)
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 8.dp, end = 16.dp, bottom = 8.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Theme.typography.MR.copy(color = when (isHighlighted) {
                    // In the copied state the typography's own color is used. With the default
                    // Unspecified parameter, the typography color applies in both states.
                    true -> Color.Unspecified
                    false -> color
                })
            )
            CopyStatus(isCopied = isHighlighted)
        }
        // The divider turns the support color during the highlight, matching the border color
        // ShareCode uses.
        Divider(color = when (isHighlighted) {
            true -> Theme.colors.support.support01
            false -> Theme.colors.neutral.ui02
        })
    }
}

/**
 * Composable to share the league code to any External APP which will be a
 * quick feature to share the code using pre-defined message from strings.xml.
 * The context is used for the share action.
 */
@Composable
fun ShareQuick(viewModel: LeaguesShareViewModel, screen: Screen, index: Int, code: String) {
    val context = LocalContext.current
    val api = LocalRepositories.current.api
    val params = themeParams()
    val data = trackingData()
    // The message is resolved during composition with the code as its format argument. The shared
    // text is that message, a space, then the join link.
    val message = stringResource(id = R.string.gh_bracket_leagues_share_text, code)
    // Unlike the copy variants, this button keeps no highlight state. Each click triggers the
    // share action, the ShareLeague event and the achievement call once.
    ButtonBorder(
        textRes = R.string.gh_bracket_leagues_share_quick_button,
        iconRes = R.drawable.gh_bracket_ic_share,
        onClick = {
            context.ghpShare("$message ${DeepLinking.getDeepLink(params, DeepLinking.Segment.LEAGUE_JOIN, code)}")
            Framework.trackEvent(data, screen, Event.ShareLeague)
            viewModel.achievement(api, index)
        }
    )
}
