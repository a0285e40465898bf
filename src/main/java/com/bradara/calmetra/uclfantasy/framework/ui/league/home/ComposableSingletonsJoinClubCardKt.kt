/*
 * Defines two small internal composables: a trend arrow icon and a translated label asking the
 * user to select a team. Both take their colors and text style from the shared UCL theme.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

/** Indicateur de tendance (▲ / ▼). */
@Composable
internal fun TrendIndicator(trendUp: Boolean) {
    // A 16 dp Spacer follows the icon inside the Row, so callers get the gap after the arrow
    // without adding their own.
    Row {
        // trendUp chooses between the two drawables. The content description is the same fixed,
        // untranslated text for both directions.
        Icon(
            painter = if (trendUp) painterResource(id = R.drawable.uclfantasy_ic_league_trend_up)
            else painterResource(id = R.drawable.uclfantasy_ic_league_trend_down),
            contentDescription = "Indicator",
            tint = uclTheme.colors.neutral.text02
        )
        Spacer(
            modifier = Modifier.width(16.dp)
        )
    }
}

/** Label de sélection du club. */
@Composable
internal fun SelectTeamLabel() {
    // The 16 dp horizontal padding is built in, so callers should not add it again.
    Text(
        modifier = Modifier.padding(horizontal = 16.dp),
        text = getTranslation(
            key = "lg_select_a_club",
            default = "Select a team"
        ),
        style = uclTheme.typography.SM.copy(
            color = uclTheme.colors.neutral.text01,
        )
    )
}
