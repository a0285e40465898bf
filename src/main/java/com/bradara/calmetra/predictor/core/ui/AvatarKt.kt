/*
 * Draws a 45dp user avatar: a remote image loaded from the user's avatar URL, with a tinted, faded
 * background drawable as its fallback, and a level badge in the bottom-end corner. Tapping it
 * opens the host profile screen with the user's id. A null UserData still renders: the badge shows
 * "-", the inner shield keeps its own colors and the profile bundle carries a null id.
 */
package com.bradara.calmetra.predictor.core.ui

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
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.UserData
import com.bradara.calmetra.predictor.core.util.parseColor
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.calmetra.ui.shared.theme.ucl.theme

@Composable
fun Avatar(data: UserData?) {
    val avatarUrl = data?.avatarUrl
    // The drawable is loaded and tinted again on every recomposition. Alpha 0x66 is 102 of 255,
    // about 40% opacity. If getDrawable returns null, apply is skipped.
    val drawable = LocalContext.current.getDrawable(R.drawable.gh_predictor_bg_avatar)?.apply {
        setTint(Theme.colors.neutral.text03.toArgb())
        alpha = 0x66
    }
    // Wrapped as a painter so it can be passed to RemoteImage as fallbackPainter.
    val painter = rememberDrawablePainter(drawable)

    Box(
        modifier = Modifier
            .size(45.dp)
            .clickableThemed(false) {
                // When data is null, "user_id" is still put into the bundle, with a null value.
                Framework.openScreen("host", "host/profile", bundleOf("user_id" to data?.id))
            },
        contentAlignment = Alignment.BottomEnd
    ) {
        RemoteImage(
            url = avatarUrl,
            modifier = Modifier.fillMaxSize(),
            urlScale = 90,
            fallbackPainter = painter
        )

        // Level badge: an outlined shield with the level number on top
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.offset(y = (-2).dp)
        ) {
            // The two shields are stacked. This 18dp dark one is drawn first, so about 1dp of it
            // shows around the 16dp one as an outline.
            Icon(
                painter = painterResource(id = R.drawable.gh_predictor_ic_avatar_shield),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = Color(0xFF01004F)
            )

            // When levelColor is null, the tint is Color.Unspecified. Icon then applies no tint,
            // and the shield keeps its drawable colors.
            Icon(
                painter = painterResource(id = R.drawable.gh_predictor_ic_avatar_shield),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = data?.levelColor?.parseColor() ?: Color.Unspecified
            )

            // Shifted up 1dp so the number sits visually centred on the shield shape rather than
            // the badge box.
            Text(
                text = data?.level ?: "-",
                modifier = Modifier.offset(y = (-1).dp),
                style = Theme.typography.XS3.copy(
                    color = Color(0xFF01004F),
                    fontWeight = FontWeight.Bold,
                    fontFamily = theme.competitionFont
                )
            )
        }

    }
}
