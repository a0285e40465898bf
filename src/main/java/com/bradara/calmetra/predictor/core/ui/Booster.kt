/*
 * Draws one booster row: a divider, then a full-size clickable box with a label, an icon and
 * optional trailing content. When the booster is active, the box gets a cropped theme image if the
 * theme supplies one, or a theme colour if not. Label text, icon and tints all follow the state
 * flags.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.theme.custom
import com.bradara.calmetra.predictor.core.theme.themeDrawables
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun Booster(
    boosterLabel: String,
    isActive: Boolean = true,
    isSwitch: Boolean = true,
    isPlayed: Boolean = true,
    onClick: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null
) {
    // Nothing is shown when the booster can neither be played nor is active
    if (onClick == null && !isActive) {
        // The return comes before the divider, so an inactive row with no click handler draws
        // nothing at all.
        return
    }
    val bgBooster = themeDrawables().bgBooster
    HorizontalDivider(
        color = Theme.colors.neutral.ui02
    )
    // The half-transparent white tint passed to clickableThemed applies only when active;
    // otherwise the tint is Unspecified.
    Box(
        Modifier
            .clickableThemed(
                color = if (isActive) Color.White.copy(alpha = 0.5f) else Color.Unspecified,
                onClick = onClick
            )
            .background(
                color = if (isActive && bgBooster == 0) Theme.colors.custom().booster else Color.Transparent,
                shape = RectangleShape
            )
            .fillMaxSize()
    ) {
        // Drawn first, so it sits behind the Row; matchParentSize lets it fill the box without
        // changing its measured size.
        if (bgBooster != 0 && isActive) {
            Image(
                painter = painterResource(bgBooster),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop
            )
        }
        Row(
            modifier = Modifier
                .heightIn(min = 48.dp)
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(
                    id = when {
                        // Order sets priority: isPlayed wins even if inactive, and the defaults
                        // (all true) give the played text. The play text appears only when all
                        // three flags are false.
                        isPlayed -> R.string.gh_predictor_match_booster_played
                        isActive -> R.string.gh_predictor_match_booster_active
                        isSwitch -> R.string.gh_predictor_match_booster_switch
                        else -> R.string.gh_predictor_match_booster_play
                    },
                    boosterLabel
                ),
                modifier = Modifier.weight(1f),
                style = Theme.typography.SM.copy(
                    color = if (isActive) Theme.colors.custom().boosterCompl else Color.Unspecified
                )
            )
            // Icon and tint depend on isActive alone, unlike the label.
            Icon(
                painter = painterResource(
                    if (isActive) R.drawable.gh_predictor_ic_booster else R.drawable.gh_predictor_ic_add
                ),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = if (isActive) Theme.colors.custom().boosterCompl else Theme.colors.base.interaction
            )
            // Placed after the icon without weight, so it keeps its own width while the label's
            // weight takes the remaining space.
            content?.invoke()
        }
    }
}
