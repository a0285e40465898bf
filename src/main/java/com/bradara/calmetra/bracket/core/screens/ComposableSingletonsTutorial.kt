/*
 * Holds a single reusable composable lambda that draws the arrow icon.
 */
package com.bradara.calmetra.bracket.core.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.bradara.calmetra.bracket.core.R

object ComposableSingletonsTutorial {

    /**
     * No tint is passed, so Icon uses its default tint.
     */
    internal val `lambda$1532679096`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.gh_bracket_ic_arrow),
            ""
        )
    }
}
