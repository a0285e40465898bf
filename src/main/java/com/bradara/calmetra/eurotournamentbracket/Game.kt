package com.bradara.calmetra.eurotournamentbracket

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable

/**
 * The minigame showcased in the Gaming Hub.
 */
@Keep
@Composable
fun Game(extras: Bundle? = null) = com.bradara.calmetra.bracket.core.Game(
    config = config,
    savedInstanceState = extras
)
