package com.bradara.feature.eidos.ui.components.upcomingmatches

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.selritia.SelritiaUpcomingMatchesUiModel
import com.bradara.feature.match.ui.bracket.view.BracketViewComponentDefaults
import com.bradara.feature.match.ui.match.data.MatchItem
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnit

/**
 * Composable that renders the "Upcoming Matches" card:
 * - A title (resolved from a [ComposeStringBuilder])
 * - A horizontally scrollable list of match units using [MatchUnit]
 *
 * @param modifier Outer layout modifier.
 * @param upcomingMatchesUiModel Title and matches to render.
 * @param onMatchClick Callback when the user taps a match unit.
 */
@Composable
fun UpcomingMatchesCardComponent(
    modifier: Modifier,
    upcomingMatchesUiModel: SelritiaUpcomingMatchesUiModel,
    onMatchClick: (MatchItem) -> Unit,
) {
    // remember is keyed on the matches, so a later model with different matches is shown
    // while this stays in composition.
    val matches = remember(upcomingMatchesUiModel.matches) { upcomingMatchesUiModel.matches }
    // The width is remembered once. A 360 dp screen gives 360 / 2.8 ≈ 128.6 dp per unit, so
    // about 2.8 units show before scrolling. While this stays in composition, a screen width
    // change does not resize the units.
    val configuration = LocalConfiguration.current
    // Each match unit takes a fixed share of the screen width.
    val size = remember { Dp((configuration.screenWidthDp / 2.8).toFloat()) }
    // These are the default bracket colours with only the background switched to the theme's
    // secondary background.
    val colors =
        BracketViewComponentDefaults.colors.copy(bracketBackgroundColor = UefaTheme.colors.elevation.elevation01)

    Box(
        modifier = modifier.fillMaxWidth(1f).wrapContentHeight(),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(1f).wrapContentHeight().padding(vertical = UefaTheme.sizes.spacing.m),
        ) {
            UpcomingMatchesCardTitle(
                modifier = Modifier.fillMaxWidth(1f).wrapContentHeight().padding(horizontal = UefaTheme.sizes.spacing.m),
                builder = upcomingMatchesUiModel.title
            )
            // Horizontal contentPadding, rather than modifier padding, keeps the first unit
            // aligned with the title while letting scrolled units reach the card edges.
            LazyRow(
                modifier = Modifier.wrapContentWidth().wrapContentHeight().padding(
                    top = UefaTheme.sizes.spacing.m,
                ),
                contentPadding = PaddingValues(horizontal = UefaTheme.sizes.spacing.m),
                horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.xs),
                content = {
                    items(matches) { match ->
                        // Each match is shown as a compact match unit on the card's colour.
                        MatchUnit(
                            modifier = Modifier.width(size).clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m)),
                            data = match.matchUnitData,
                            backgroundColor = colors.bracketBackgroundColor,
                            onMatchClick = { onMatchClick(match) },
                        )
                    }
                }
            )
        }
    }
}

@Composable
fun UpcomingMatchesCardTitle(
    modifier: Modifier,
    builder: ComposeStringBuilder,
) {
    Text(
        text = builder.resolveComposable(),
        modifier = modifier,
        color = UefaTheme.colors.neutral.text01,
        style = UefaTheme.typography.l_130_SystemBold,
    )
}
