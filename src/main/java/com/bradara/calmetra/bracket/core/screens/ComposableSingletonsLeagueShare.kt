/*
 * Holds a single reusable composable lambda that draws the settings icon, tinted with
 * inverseColor().
 */
package com.bradara.calmetra.bracket.core.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.ui.shared.theme.core.provider.inverseColor

object ComposableSingletonsLeagueShare {

    /**
     * A null content description marks the icon as decorative, so it is not announced.
     */
    internal val `lambda$598943839`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.gh_bracket_ic_settings),
            null,
            tint = inverseColor()
        )
    }
}
