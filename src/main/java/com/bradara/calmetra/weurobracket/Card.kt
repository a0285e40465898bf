/*
 * Shows the core bracket Card with this package's config, forwarding the optional bundle.
 */
package com.bradara.calmetra.weurobracket

import android.os.Bundle

import androidx.annotation.Keep
import androidx.compose.runtime.Composable

@Keep
@Composable
fun Card(bundle: Bundle? = null) {
    com.bradara.calmetra.bracket.core.Card(config = config, bundle)
}
