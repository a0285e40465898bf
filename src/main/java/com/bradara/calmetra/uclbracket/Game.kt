/*
 * Opens the bracket game, handing this module's config to the core Game with the host Bundle as
 * savedInstanceState.
 */
package com.bradara.calmetra.uclbracket

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import com.bradara.calmetra.bracket.core.Game

@Keep
@Composable
public fun Game(
    bundle: Bundle? = null,
) {
    Game(
        config = config,
        savedInstanceState = bundle,
    )
}
