/*
 * Holds composable lambdas as top-level values so each call site reuses the same instance: a menu
 * action button and the match pager placeholder.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.ActionIconButton

// Hamburger icon that opens the gaming hub menu
val menuActionButton: @Composable () -> Unit = {
    ActionIconButton(
        painter = painterResource(R.drawable.uclfantasy_ic_hamburger),
        onClick = {
            FantasyCalmeTra.openMenu()
        }
    )
}

/**
 * It has an AnimatedVisibilityScope receiver, so it fits as AnimatedVisibility content, and it
 * only shows MatchPagerPlaceHolder.
 */
val matchPagerPlaceHolderContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    MatchPagerPlaceHolder()
}
