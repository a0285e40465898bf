/*
 * Shows a team logo loaded from a url, using a tinted, translucent local drawable as the
 * placeholder.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext

import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun RemoteTeamLogo(url: String?, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // The drawable is fetched and mutated again on every recomposition. The safe call skips tint
    // and alpha when no drawable is returned.
    val placeholder = context.getDrawable(R.drawable.gh_bracket_bg_team_logo)?.apply {
        setTint(Theme.colors.neutral.text03.toArgb())
        // 255 * 0.4f is 102, so the placeholder is drawn at about 40% opacity.
        alpha = (255 * 0.4f).toInt()
    }

    RemoteImage(
        url = url,
        modifier = modifier,
        placeholder = rememberDrawablePainter(drawable = placeholder),
    )
}
