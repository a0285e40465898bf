/*
 * Renders the footer strip under a horizontal match unit by choosing one small composable per
 * footer data type and per placement. MatchUnitFooter is the entry point: it matches the footer
 * data's runtime type, and for several types also the placement, then hands off to the helpers
 * here or to other composables. The broadcaster row, centred text, link text and update badge all
 * draw with UefaTheme colours, spacing and typography. Click handling is passed in rather than
 * kept here: a caller-supplied lambda, or a callback carried by the data model.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.buttons.WatchHighlightsButton
import com.bradara.android.core.component.ui.compose.divider.Divider
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.BaseMatchUnitFooterData
import com.bradara.feature.match.ui.data.BroadcasterFooterData
import com.bradara.feature.match.ui.data.BroadcasterUiModel
import com.bradara.feature.match.ui.data.LineupsFooterData
import com.bradara.feature.match.ui.data.LiveFooterData
import com.bradara.feature.match.ui.data.LiveUpdatesFooterData
import com.bradara.feature.match.ui.data.MatchStatusFooterData
import com.bradara.feature.match.ui.data.NewUpdatesIndicator
import com.bradara.feature.match.ui.data.PenaltiesFooterData
import com.bradara.feature.match.ui.data.ResultPenaltiesFooterData
import com.bradara.feature.match.ui.data.StadiumAndAttendanceFooterData
import com.bradara.feature.match.ui.data.UpcomingFooterData
import com.bradara.feature.match.ui.data.WatchHighlightsFooterData
import com.bradara.feature.match.ui.match.matchunit.MatchSize

/**
 * Lays out a lead label, then each broadcaster as a tappable name, then a trailing launch icon,
 * all centred in one row with xl horizontal padding. Tapping a name calls that broadcaster's
 * handleLink. The fourth positional argument to ClickableLinkText is its style, so names use
 * linkTextStyle while the label and separators use textStyle.
 */
@Composable
internal fun BroadcasterLinksRow(
    modifier: Modifier,
    text: String,
    broadcasters: List<BroadcasterUiModel>,
    textStyle: TextStyle,
    linkTextStyle: TextStyle
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = UefaTheme.sizes.spacing.xl),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.padding(end = UefaTheme.sizes.spacing.s),
            color = UefaTheme.colors.neutral.text01,
            style = textStyle,
            text = text
        )

        // With three broadcasters, lastIndex is 2. Indices 0 and 1 get ", " and index 2 gets an
        // empty Text, which still adds its end padding before the icon.
        broadcasters.forEachIndexed { index, broadcaster ->
            ClickableLinkText(
                modifier = Modifier.wrapContentWidth(),
                text = broadcaster.name.trim(),
                onClick = { broadcaster.handleLink() },
                linkTextStyle
            )

            // Every item but the last is followed by a separator
            Text(
                text = if (index < broadcasters.lastIndex) ", " else "",
                modifier = Modifier.padding(end = UefaTheme.sizes.spacing.s),
                color = UefaTheme.colors.neutral.text01,
                style = textStyle
            )
        }

        // The xs3 padding sits inside the fixed 12dp size, so the drawn icon is smaller than 12dp.
        Image(
            modifier = Modifier.size(12.dp).padding(UefaTheme.sizes.spacing.xs3),
            contentScale = ContentScale.FillBounds,
            painter = loadPainter(R.drawable.ic_launch),
            contentDescription = ""
        )
    }
}

/**
 * Resolves the builder inside composition and draws it centred across the full available width.
 * The colour defaults to the neutral text colour unless a caller overrides it.
 */
@Composable
internal fun StringBuilderText(
    modifier: Modifier,
    builder: ComposeStringBuilder,
    style: TextStyle,
    color: Color = UefaTheme.colors.neutral.text01
) {
    Text(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        color = color,
        text = builder.resolveComposable(),
        textAlign = TextAlign.Center,
        style = style
    )
}

/**
 * Draws nothing for any footer type that has no branch below, and for the placement combinations
 * that fall through to Unit. The onClick parameter is used only by the hospitality call to action.
 * Highlights and broadcaster clicks come from the data models.
 */
@Composable
internal fun MatchUnitFooter(
    modifier: Modifier,
    footerData: BaseMatchUnitFooterData,
    matchUnitPlacement: MatchUnitPlacement,
    matchSize: MatchSize,
    onClick: () -> Unit
) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // Kotlin evaluates the is-branches in order and runs only the first that matches. A type
        // matching two branches would therefore render only the earlier one.
        when (footerData) {
            is LineupsFooterData -> LineupsAvailableIndicator(
                Modifier.wrapContentHeight(),
                stringResource(R.string.core_lib_lineup_starting_eleven)
            )

            is LiveUpdatesFooterData -> LiveUpdatesIndicator(
                Modifier.wrapContentHeight(),
                stringResource(R.string.core_lib_live_reporting)
            )

            is LiveFooterData -> StringBuilderText(
                Modifier.wrapContentWidth(),
                footerData.minute,
                footerTextStyle(matchSize)
            )

            is MatchStatusFooterData -> StringBuilderText(
                Modifier.wrapContentWidth(),
                footerData.text,
                footerTextStyle(matchSize)
            )

            is PenaltiesFooterData -> MatchUnitPenaltyComposition(
                Modifier.wrapContentWidth(),
                footerData.homePenalties,
                footerData.awayPenalties,
                matchSize
            )

            is ResultPenaltiesFooterData -> PenaltyScore(
                Modifier.wrapContentWidth(),
                footerData.homeScore,
                footerData.awayScore,
                UefaTheme.colors.neutral.text01,
                UefaTheme.colors.neutral.textInverse,
                resolveTextStyle(matchSize)
            )

            is UpcomingFooterData -> when (matchUnitPlacement) {
                // Upcoming matches show the call-to-action link only in the hospitality placement.
                // Every other placement leaves the footer empty.
                MatchUnitPlacement.HOSPITALITY -> ClickableLinkText(
                    Modifier.wrapContentWidth(),
                    footerData.ctaText.resolveComposable(),
                    onClick
                )

                else -> Unit
            }

            is BroadcasterFooterData -> if (matchUnitPlacement == MatchUnitPlacement.MATCH_CARD && footerData.broadcasters.isNotEmpty()) {
                // Broadcasters appear only on a match card with at least one broadcaster. An empty
                // list skips the divider as well, so no stray line is drawn.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Divider(
                        modifier = Modifier.padding(
                            start = UefaTheme.sizes.spacing.xl,
                            end = UefaTheme.sizes.spacing.xl,
                            bottom = UefaTheme.sizes.spacing.l
                        )
                    )

                    BroadcasterLinksRow(
                        modifier = Modifier,
                        text = stringResource(R.string.core_lib_match_broadcasters_watch_on),
                        broadcasters = footerData.broadcasters,
                        textStyle = UefaTheme.typography.xs_150_System,
                        linkTextStyle = UefaTheme.typography.xs2_110_SystemSemi
                    )
                }
            }

            is WatchHighlightsFooterData -> when (matchUnitPlacement) {
                // On a match card the button passes the model's streamUrl to the model's own
                // onClick. In the detail header the same data shows only its text, and other
                // placements show nothing.
                MatchUnitPlacement.MATCH_CARD -> WatchHighlightsButton(
                    modifier = Modifier.wrapContentWidth(),
                    text = stringResource(R.string.core_lib_match_card_watch_highlights),
                    textColor = UefaTheme.colors.brand.accent01,
                    onClick = { footerData.onClick(footerData.streamUrl) }
                )

                MatchUnitPlacement.MATCH_DETAIL_HEADER -> StringBuilderText(
                    Modifier.wrapContentWidth(),
                    footerData.text,
                    footerTextStyle(matchSize)
                )

                else -> Unit
            }

            is NewUpdatesIndicator -> NewUpdatesBadge(modifier, footerData)

            is StadiumAndAttendanceFooterData -> Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
            }

            else -> Unit
        }
    }
}

/**
 * Shows an accent-coloured dot followed by the model's text, centred as a single row across the
 * full width. The text is limited to one line and ends with an ellipsis when it does not fit.
 */
@Composable
fun NewUpdatesBadge(
    modifier: Modifier,
    model: NewUpdatesIndicator
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Because clip comes before background in the chain, the rectangular fill is cut to a
        // circle, giving a round 6dp dot.
        Box(
            modifier = Modifier
                .size(6.dp)
                .clip(CircleShape)
                .background(color = UefaTheme.colors.brand.accent01, shape = RectangleShape)
        )

        AutoDownscaleText(
            modifier = Modifier.padding(start = UefaTheme.sizes.spacing.s),
            color = UefaTheme.colors.brand.accent01,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = UefaTheme.typography.xs2_110_SystemSemi,
            text = model.text.resolveComposable()
        )
    }
}

/**
 * Single-line accent-coloured text that ellipsizes on overflow. The click handler is appended
 * after the caller's modifier, so the whole laid-out text area is tappable. The style defaults to
 * the same semibold typography used for broadcaster names.
 */
@Composable
fun ClickableLinkText(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
    style: TextStyle = UefaTheme.typography.xs2_110_SystemSemi
) {
    Text(
        text = text,
        modifier = modifier.clickable { onClick() },
        style = style,
        color = UefaTheme.colors.brand.accent01,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Maps the match size to a footer typography: M gives xs_150_System and L gives the larger
 * s_150_System. This is an expression when with no else branch, so it must cover every MatchSize
 * value. Adding a value to MatchSize will not compile until a branch is added here.
 */
@Composable
internal fun footerTextStyle(matchSize: MatchSize): TextStyle =
    when (matchSize) {
        MatchSize.M -> UefaTheme.typography.xs_150_System
        MatchSize.L -> UefaTheme.typography.s_150_System
    }
