/*
 * Draws a trophy image with a circular badge overlapping it. The badge shows the team's medium
 * image when a team is given, and a champion placeholder, tinted by the theme when a tint is set,
 * otherwise. Both layers are centered in a box that fills the incoming modifier. The small size
 * scales the trophy, the badge, the badge content and the badge offset by 0.8.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.Team
import com.bradara.calmetra.bracket.core.theme.custom
import com.bradara.calmetra.bracket.core.theme.themeDrawables
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.calmetra.ui.shared.theme.core.provider.inverseColor

@Composable
fun Trophy(size: TrophySize, modifier: Modifier = Modifier, team: Team? = null) {
    // Only size S shrinks the drawing; every other TrophySize draws at full scale. With S, the
    // trophy is 148 dp, the badge 80 dp, the team image 54.4 dp and the placeholder 32.8 dp.
    val factor = if (size == TrophySize.S) 0.8f else 1f

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The trophy's offset of 30 by 4 dp stays fixed and does not scale with factor, unlike the
        // badge's offset.
        Box(modifier = Modifier.offset(x = 30.dp, y = 4.dp), contentAlignment = Alignment.Center) {
            Image(
                painter = painterResource(id = themeDrawables().trophy),
                contentDescription = "",
                modifier = Modifier.size((185 * factor).dp)
            )
        }

        // The badge fill follows inverseColor, while the 2 dp border uses a fixed light gray that
        // does not change with the theme.
        val background = inverseColor()
        val shape = CircleShape

        // The badge is declared after the trophy, so it draws on top of it. At full size, its
        // offset of -52.5 by -7.5 dp shifts it left and up from the center.
        Box(
            modifier = Modifier
                .offset(x = (-52.5 * factor).dp, y = (-7.5 * factor).dp)
                .size((100 * factor).dp)
                .background(background, shape)
                .border(2.dp, Color(0xFFDDDDDD), shape),
            contentAlignment = Alignment.Center
        ) {
            if (team != null) {
                RemoteImage(
                    team.images.medium,
                    Modifier.size((68 * factor).dp)
                )
            } else {
                // When the theme's winnerPlaceholder is null, no tint is applied and the drawable
                // keeps its own colors.
                Image(
                    painter = painterResource(id = R.drawable.gh_bracket_placeholder_champion),
                    contentDescription = "",
                    modifier = Modifier.size((41 * factor).dp),
                    colorFilter = Theme.colors.custom().winnerPlaceholder?.let { ColorFilter.tint(it) }
                )
            }
        }
    }
}
