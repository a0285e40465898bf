/*
 * Renders a card of suspended players: a heading, then two equal-width columns for the home and
 * away players. Each player row shows a jersey icon tinted with the team color next to the
 * player's name. MatchSuspendedContent turns the two optional color strings into Compose colors
 * and hands each player's id, name and color to PlayerRow. PlayerRow builds the row and attaches
 * the optional click callback, while JerseyIcon draws the tinted jersey with untinted sleeves on
 * top. One Theme instance is passed down to every row for spacing, colors and typography.
 */
package com.bradara.feature.lineups.components

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.Theme

/**
 * Both layers use the same 28 by 26 dp size and Crop scaling, so the sleeve outline lines up
 * exactly over the tinted body; changing the size of only one layer misaligns them.
 */
@Composable
fun JerseyIcon(color: Color) {
    Row {
        // Jersey body tinted with the team color, sleeves drawn untinted on top
        Box {
            val painter = loadPainter(resId = R.drawable.ic_lineup_jersey)
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .width(28.dp)
                    .height(26.dp),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(color)
            )
            // Box stacks its children in declaration order, so this second image paints over the
            // tinted body and keeps the sleeves their own color.
            Image(
                painter = loadPainter(resId = R.drawable.ic_lineup_jersey_sleeves),
                contentDescription = null,
                modifier = Modifier
                    .width(28.dp)
                    .height(26.dp),
                contentScale = ContentScale.Crop
            )
        }
    }
}


/**
 * Each list element is a Pair of id first, then name. The two columns are filled independently, so
 * teams with different counts give columns of different heights. Passing null for onPlayerClick
 * makes every row non-clickable.
 */
@Composable
fun MatchSuspendedContent(
    theme: Theme,
    homeColor: String?,
    homePlayers: ArrayList<Pair<String, String>>,       // id, name
    awayColor: String?,
    awayPlayers: ArrayList<Pair<String, String>>,   // id, name
    onPlayerClick: ((String) -> Unit)?
) {
    // Parsed again whenever the color string changes; a missing or malformed color falls back to
    // the neutral text color.
    val homeTeamColor = remember(homeColor, theme) {
        // theme is a key as well because the fallback color comes from it. For example "#FF0000"
        // yields opaque red, while "not-a-color" makes parseColor throw inside runCatching and the
        // result becomes text01.
        runCatching { Color(AndroidColor.parseColor(homeColor)) }.getOrDefault(theme.colors.neutral.text01)
    }
    val awayTeamColor = remember(awayColor, theme) {
        runCatching { Color(AndroidColor.parseColor(awayColor)) }.getOrDefault(theme.colors.neutral.text01)
    }

    // apply makes theme the receiver, so colors, sizes and typography below resolve against it.
    theme.apply {
        Column(
            modifier = Modifier
                .background(colors.elevation.background)
                .padding(
                    start = sizes.spacing.m,
                    end = sizes.spacing.m,
                    bottom = sizes.spacing.m
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.core_lib_injuries_card_suspended),
                color = colors.neutral.text01,
                style = typography.m_130_SystemSemi,
            )
            Spacer(modifier = Modifier.height(sizes.spacing.m))
            // Both columns take weight 1f, so each gets half the row width; the away column's
            // start padding keeps the two apart.
            Row {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    homePlayers.forEach {
                        // PlayerRow takes the name before the id, so the pair's second element is
                        // passed first; swapping them would show ids as names and report names on
                        // click.
                        PlayerRow(theme, it.second, it.first, homeTeamColor, onPlayerClick)
                    }
                }
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = sizes.spacing.s),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    awayPlayers.forEach {
                        PlayerRow(theme, it.second, it.first, awayTeamColor, onPlayerClick)
                    }
                }
            }

        }
    }
}


@Composable
fun PlayerRow(
    theme: Theme,
    name: String,
    id: String,
    color: Color,
    onPlayerClick: ((String) -> Unit)?
) {
    theme.apply {
        // The clickable modifier is attached only when a callback exists, so rows without one get
        // no click handling or ripple.
        Row(
            modifier = Modifier
                .padding(bottom = sizes.spacing.s)
                .applyModifierIf(
                    condition = onPlayerClick != null,
                    ifModifier = {
                        clickable {
                            // The safe call is still needed because the nullable parameter is
                            // captured inside a lambda, where the compiler cannot smart-cast it to
                            // non-null.
                            onPlayerClick?.invoke(id)
                        }
                    }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            JerseyIcon(color)
            Spacer(modifier = Modifier.width(sizes.spacing.xs))
            // Long names are cut to a single line with an ellipsis, which keeps each row to one
            // line of text inside its half-width column.
            Text(
                text = name,
                color = colors.neutral.text01,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = typography.s_150_System
            )
        }

    }

}
