/*
 * Wraps the shared MatchUnit for a feed card and can add a highlights ribbon beneath it. The unit
 * is drawn on a transparent background, so the card's container colour shows through. Its match
 * tap goes to the caller's callback, and the unit does nothing else on a tap. The ribbon has no
 * click handler of its own.
 */
package com.bradara.feature.match.ui.match.matchunit.sizeL

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnit

/**
 * The home feed's match unit: the match (header, teams, score, footer) on the card's own
 * background; a tap on it calls onAdsCallback. With shouldShowPlayButtonRibbon a ribbon under it
 * tells that the highlights can be played.
 */
@Composable
fun MatchUnitCard(
    modifier: Modifier = Modifier,
    model: MatchUnitUiModel,
    shouldShowPlayButtonRibbon: Boolean,
    onAdsCallback: () -> Unit
) {
    // The caller's modifier goes on the column, so size and padding set by the feed apply to the
    // unit and the ribbon together.
    Column(modifier = modifier.fillMaxWidth()) {
        // No modifier or translations are passed, so MatchUnit uses its own defaults for both.
        MatchUnit(
            data = model,
            backgroundColor = Color.Transparent,
            onMatchClick = { onAdsCallback() }
        )
        if (shouldShowPlayButtonRibbon) {
            // The background is the accent colour at 10% alpha, a light tint of the colour used
            // for the icon and the label.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(UefaTheme.colors.brand.accent01.copy(alpha = 0.1f))
                    .padding(vertical = UefaTheme.sizes.spacing.xs),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // contentDescription is null, so accessibility services read only the label beside
                // the icon.
                Image(
                    painter = painterResource(R.drawable.ic_play_state),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(UefaTheme.colors.brand.accent01)
                )
                // The label always comes from the bundled string resource, never from
                // translations.
                Text(
                    text = stringResource(R.string.core_lib_match_card_watch_highlights),
                    color = UefaTheme.colors.brand.accent01,
                    style = UefaTheme.typography.xs_130_SystemSemi
                )
            }
        }
    }
}
