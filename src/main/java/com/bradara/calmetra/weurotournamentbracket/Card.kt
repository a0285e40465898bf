/*
 * Delegates to the core bracket Card, passing this game's config and the optional Bundle as its
 * data.
 */
package com.bradara.calmetra.weurotournamentbracket

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable

@Keep
@Composable
fun Card(bundle: Bundle? = null) {
    com.bradara.calmetra.bracket.core.Card(
        config = config,
        data = bundle,
    )
}
