package com.bradara.calmetra.eurotournamentbracket

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable

/**
 * The full minigame including splash screen and modal.
 */
@Keep
@Composable
fun Showcase(extras: Bundle? = null) = com.bradara.calmetra.bracket.core.Showcase(
    config = config,
    bundle = extras
)
