/*
 * Renders the bracket core card with this package's config and an optional Bundle.
 */
package com.bradara.calmetra.eurobracket

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable

@Keep
@Composable
fun Card(inBundle: Bundle? = null) {
    com.bradara.calmetra.bracket.core.Card(config, inBundle)
}
