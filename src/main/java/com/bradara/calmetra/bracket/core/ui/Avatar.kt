/*
 * Shows a user's avatar in a 45dp tappable box that opens the host profile screen for that user.
 * The avatar is loaded through RemoteImage with a theme-tinted placeholder. A level badge sits in
 * the bottom end corner, built from two stacked shield icons with the level text on top.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf

import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.UserData
import com.bradara.calmetra.bracket.core.util.parseColor
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.calmetra.ui.shared.theme.ucl.theme

@Composable
internal fun Avatar(data: UserData?) {
    // A null user renders nothing, not even an empty 45dp slot.
    if (data != null) {
        val bgModifier = Modifier.size(45.dp)
        val modifier = bgModifier.clickableThemed(false) {
            // The profile route receives the user's id under the user_id key.
            Framework.openScreen(
                "host",
                "host/profile",
                bundleOf(
                    "user_id" to data.id
                )
            )
        }

        Box(modifier = modifier, contentAlignment = Alignment.BottomEnd) {
            RemoteImage(
                url = data.avatarUrl,
                placeholder = rememberDrawablePainter(
                    LocalContext.current.getDrawable(R.drawable.gh_bracket_bg_avatar)?.apply {
                        // The tint uses the theme's neutral text03 color. Alpha 102 on the
                        // drawable's 0–255 scale draws the placeholder at about 40% opacity.
                        setTint(Theme.colors.neutral.text03.toArgb())
                        alpha = 102
                    }
                ),
                modifier = Modifier.fillMaxSize(),
            )

            // The badge is raised 2dp from the bottom end corner. Center alignment stacks its
            // three children on one point.
            Box(modifier = Modifier.offset(y = -2.dp), contentAlignment = Alignment.Center) {
                // This 18dp dark shield sits behind the 16dp one, leaving a dark rim of 1dp on
                // each side ((18 − 16) / 2) that outlines the badge.
                Icon(
                    painter = painterResource(id = R.drawable.gh_bracket_ic_avatar_shield),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = Color(0xFF01004F)
                )
                // The inner shield takes its color from the user's level color string via
                // parseColor.
                Icon(
                    painter = painterResource(id = R.drawable.gh_bracket_ic_avatar_shield),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = data.levelColor.parseColor()
                )
                // The level text uses the same dark color as the outer shield, the theme's
                // competition font and weight 900, and is shifted 1dp up over the shield.
                Text(
                    text = data.level,
                    style = Theme.typography.XS3.copy(
                        color = Color(0xFF01004F),
                        fontFamily = theme.competitionFont,
                        fontWeight = FontWeight.W900
                    ),
                    modifier = Modifier.offset(y = -1.dp)
                )
            }
        }
    }
}
