package com.bradara.calmetra.eurotournamentbracket

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable

/**
 * The minigame card showcased in the Gaming Hub
 */
@Keep
@Composable
fun Card(extras: Bundle? = null) = com.bradara.calmetra.bracket.core.Card(
    config = config,
    data = extras
)
